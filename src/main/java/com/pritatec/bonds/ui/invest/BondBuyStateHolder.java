/*
 * Stores the DispatchHelper it is given in the public final field source and declares the class a
 * ViewModelFactory.
 */
package com.pritatec.bonds.ui.invest;

import app.checkout.ViewModelFactory;

import app.dispatch4.DispatchHelper;

public final class BondBuyStateHolder implements ViewModelFactory {

    public final DispatchHelper source;

    public BondBuyStateHolder(DispatchHelper dispatchHelper) {
        this.source = dispatchHelper;
    }
}
