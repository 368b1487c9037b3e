// Stand-in for the card 3DS SDK (renamed package com.solretix; not served here).
package com.solretix.cardinalmobilesdk.enums;

public enum CardinalEnvironment {
    STAGING, PRODUCTION
}
