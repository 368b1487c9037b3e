/*
 * Keeps the SignupController it is built with in a public final field; it implements
 * ViewModelFactory but declares no methods.
 */
package com.pritatec.signup.ui.legal;

import app.checkout.ViewModelFactory;
import app.melvito.SignupController;

public final class SignupLegalController implements ViewModelFactory {
    public final SignupController controller;

    public SignupLegalController(SignupController signupController) {
        controller = signupController;
    }
}
