package com.pritatec.money.ui.withdraw.confirmation;

import app.checkout.ViewModelFactory;

import app.dispatch4.AppInfo;

/**
 * Only stores the four providers (AppInfo) passed in at construction.
 */
public final class WithdrawConfirmationViewModelFactory implements ViewModelFactory {
    public final AppInfo provider;

    public WithdrawConfirmationViewModelFactory(AppInfo provider) {
        this.provider = provider;
    }
}
