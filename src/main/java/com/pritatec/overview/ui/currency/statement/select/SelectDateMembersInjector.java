/*
 * Implements ViewModelFactory but adds no methods; it only holds the ProviderPair given to its
 * constructor.
 */
package com.pritatec.overview.ui.currency.statement.select;

import app.checkout.ViewModelFactory;
import app.wiring.ProviderPair;

public final class SelectDateMembersInjector implements ViewModelFactory {
    public final ProviderPair dependency;

    public SelectDateMembersInjector(ProviderPair dependency) {
        this.dependency = dependency;
    }
}
