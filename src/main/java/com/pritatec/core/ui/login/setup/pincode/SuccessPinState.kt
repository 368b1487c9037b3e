package com.pritatec.core.ui.login.setup.pincode

import io.reactivex.rxjava3.subjects.PublishSubject
import keyboard.PinKeyboardState

data class SuccessPinState(
    val pinKeyboard: PinKeyboardState = PinKeyboardState(),
    val successTrigger: PublishSubject<Any>
) {
    /** Fires when the user leaves PIN setup for the phone-based password reset. */
    val forgotPassword: PublishSubject<Any> = PublishSubject.create()

    /**
     * Printed under the name State, as PinSetupState is.
     */
    override fun toString(): String =
        "State(pinKeyboard=$pinKeyboard, successTrigger=$successTrigger)"
}
