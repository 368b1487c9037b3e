/*
 * Holds the screen's bindable state. The two event subjects have no defaults, so the view model
 * must always supply them.
 */
package com.pritatec.account.ui.security.pin.confirm

import androidx.databinding.ObservableBoolean
import io.reactivex.rxjava3.subjects.PublishSubject
import keyboard.PinKeyboardState

data class State(
    val pinKeyboard: PinKeyboardState = PinKeyboardState(),

    val success: ObservableBoolean = ObservableBoolean(),

    val wrongPinTrigger: PublishSubject<Unit>,
    val errorTrigger: PublishSubject<Unit>
)
