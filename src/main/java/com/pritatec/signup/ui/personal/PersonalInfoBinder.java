package com.pritatec.signup.ui.personal;

/**
 * Keeps the Le.a_2 passed in; the field is final and set only here.
 */
public final class PersonalInfoBinder implements p6.b_2 {
    public final Le.a_2 handler;

    public PersonalInfoBinder(Le.a_2 pinKeyboardState) {
        handler = pinKeyboardState;
    }
}
