package com.pritatec.loans.ui;

import app.checkout.ViewModelFactory;
import app.dispatch4.AppInfo;

/**
 * The loans screen's injected factory: its stateHolder holds the providers of the schedulers, the
 * portfolio repository and the formatter holder, in LoansViewModel's parameter order.
 */
public final class LoansDependencies implements ViewModelFactory {

    public final AppInfo stateHolder;

    public LoansDependencies(AppInfo stateHolder) {
        this.stateHolder = stateHolder;
    }
}
