/*
 * Keeps the StateHolder passed to its constructor in the public field provider, for use as a
 * ViewModelFactory.
 */
package com.pritatec.loans.ui;

import app.checkout.ViewModelFactory;
import app.state.StateHolder;

public final class LoansScreenFactory implements ViewModelFactory {

    public final StateHolder provider;

    public LoansScreenFactory(StateHolder provider) {
        this.provider = provider;
    }
}
