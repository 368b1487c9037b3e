/*
 * Implements ViewModelFactory but only keeps the SignupController passed at construction in a
 * public final field.
 */
package com.pritatec.money.ui.deposit.plaid;

import app.checkout.ViewModelFactory;

import app.melvito.SignupController;

public final class PlaidLandingViewModelFactory implements ViewModelFactory {
    public final SignupController provider;

    public PlaidLandingViewModelFactory(SignupController provider) {
        this.provider = provider;
    }
}
