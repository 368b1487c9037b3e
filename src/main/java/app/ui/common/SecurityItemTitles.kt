package app.ui.common

import account.security.PinState

/**
 * The title of a row of the security settings list (the plain rows and the switch rows bind it);
 * a row with no state yet gets no text resource (0).
 */
fun titleResOf(item: PinState?): Int = when (item) {
    PinState.SWITCH_ACCOUNT -> R.string.security_item_switch_account
    PinState.CHANGE_PIN -> R.string.security_item_change_pin
    PinState.TWO_FACTOR -> R.string.security_item_two_factor
    PinState.BIOMETRY -> R.string.security_item_biometry
    null -> 0
}
