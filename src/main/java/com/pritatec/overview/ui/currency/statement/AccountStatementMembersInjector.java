package com.pritatec.overview.ui.currency.statement;

import app.checkout.ViewModelFactory;
import app.dispatch4.AppInfo;

/**
 * Only stores the AppInfo dependency and declares no methods of its own.
 */
public final class AccountStatementMembersInjector implements ViewModelFactory {
    public final AppInfo dependency;

    public AccountStatementMembersInjector(AppInfo dependency) {
        this.dependency = dependency;
    }
}
