// Stand-in for the card 3DS SDK (renamed package com.solretix; not served here): the challenge screen buttons.
package com.solretix.shared.models.enums;

public enum ButtonType {
    VERIFY, CONTINUE, NEXT, CANCEL, RESEND
}
