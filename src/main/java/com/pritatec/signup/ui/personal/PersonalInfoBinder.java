package com.pritatec.signup.ui.personal;

/**
 * Keeps the pin.PinKeyboardState passed in; the field is final and set only here.
 */
public final class PersonalInfoBinder implements app.checkout.ViewModelFactory {
    public final pin.PinKeyboardState handler;

    public PersonalInfoBinder(pin.PinKeyboardState pinKeyboardState) {
        handler = pinKeyboardState;
    }
}
