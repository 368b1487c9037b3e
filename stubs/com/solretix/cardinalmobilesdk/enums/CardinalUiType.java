// Stand-in for the card 3DS SDK (renamed package com.solretix; not served here): native or HTML challenge screens.
package com.solretix.cardinalmobilesdk.enums;

public enum CardinalUiType {
    NATIVE, HTML, BOTH
}
