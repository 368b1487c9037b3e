/*
 * Groups the keyboard state with the two event subjects the view model fires. The secondary
 * constructor creates a fresh PinKeyboardState.
 */
package app.security.pin

import keyboard.PinKeyboardState
import events.EventSubject

data class PinScreenState(
    val pinKeyboard: PinKeyboardState,
    val pinValidationTrigger: EventSubject<Any>,
    val successTrigger: EventSubject<Any>
) {
    constructor(pinValidationTrigger: EventSubject<Any>, successTrigger: EventSubject<Any>) :
        this(PinKeyboardState(), pinValidationTrigger, successTrigger)

    /**
     * The text starts with State instead of the class name.
     */
    override fun toString(): String =
        "State(pinKeyboard=$pinKeyboard, pinValidationTrigger=$pinValidationTrigger, successTrigger=$successTrigger)"
}
