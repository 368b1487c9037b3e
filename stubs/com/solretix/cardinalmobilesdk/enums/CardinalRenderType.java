// Stand-in for the card 3DS SDK (renamed package com.solretix; not served here): the challenge forms the app accepts.
package com.solretix.cardinalmobilesdk.enums;

public enum CardinalRenderType {
    OTP, SINGLE_SELECT, MULTI_SELECT, OOB, HTML
}
