/*
 * ViewModelFactory implementation that keeps the SignupController passed at construction in the
 * public callback field.
 */
package com.pritatec.money.ui.deposit.manual;

import app.checkout.ViewModelFactory;

import app.melvito.SignupController;

public final class DepositManualActionHolder implements ViewModelFactory {

    public final SignupController callback;

    public DepositManualActionHolder(SignupController signupController) {
        this.callback = signupController;
    }
}
