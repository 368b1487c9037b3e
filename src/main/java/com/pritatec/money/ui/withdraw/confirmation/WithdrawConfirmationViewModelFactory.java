package com.pritatec.money.ui.withdraw.confirmation;

import app.checkout.ViewModelFactory;

import app.dispatch4.StateHolder;

/**
 * Only stores the StateHolder passed in at construction.
 */
public final class WithdrawConfirmationViewModelFactory implements ViewModelFactory {
    public final StateHolder provider;

    public WithdrawConfirmationViewModelFactory(StateHolder provider) {
        this.provider = provider;
    }
}
