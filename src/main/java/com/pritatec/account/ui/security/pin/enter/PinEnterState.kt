/*
 * Holds the PIN keyboard state and the subject fired once a four-digit PIN settles.
 */
package com.pritatec.account.ui.security.pin.enter

import io.reactivex.rxjava3.subjects.PublishSubject
import keyboard.PinKeyboardState

internal data class State(
        val pinKeyboard: PinKeyboardState = PinKeyboardState(),
        val successTrigger: PublishSubject<Unit>
)
