package com.pritatec.signup.ui.legal;

import S4.k_2;

/**
 * Keeps the controller passed in; the field is final and set only here.
 */
public final class SignupLegalController implements p6.b_2 {
    public final k_2 controller;

    public SignupLegalController(k_2 signupController) {
        controller = signupController;
    }
}
