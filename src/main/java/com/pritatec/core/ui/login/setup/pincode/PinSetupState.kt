/*
 * Bundles PIN keyboard input with the four subjects a view model fires for wrong-pin, success,
 * error and forced-logout events, so a view observes them all through one object.
 */
package com.pritatec.core.ui.login.setup.pincode

import io.reactivex.rxjava3.subjects.PublishSubject
import keyboard.PinKeyboardState

data class PinSetupState(
    val pinKeyboard: PinKeyboardState = PinKeyboardState(),
    val wrongPinCodeTriggered: PublishSubject<Any>,
    val successTriggered: PublishSubject<Any>,
    val errorTriggered: PublishSubject<Any>,
    val forceLogoutTriggered: PublishSubject<Any>
) {
    /**
     * Names the type State rather than PinSetupState.
     */
    override fun toString(): String =
        "State(pinKeyboard=$pinKeyboard, wrongPinCodeTriggered=$wrongPinCodeTriggered, " +
            "successTriggered=$successTriggered, errorTriggered=$errorTriggered, " +
            "forceLogoutTriggered=$forceLogoutTriggered)"
}
