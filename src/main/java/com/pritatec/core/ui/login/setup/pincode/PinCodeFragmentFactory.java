/*
 * Stores the BondsFlowPair given at construction in its public dependencies field and adds no
 * behaviour of its own.
 */
package com.pritatec.core.ui.login.setup.pincode;

import app.bonds2.BondsFlowPair;
import app.checkout.ViewModelFactory;

public final class PinCodeFragmentFactory implements ViewModelFactory {
    public final BondsFlowPair dependencies;

    public PinCodeFragmentFactory(BondsFlowPair bondsFlowPair) {
        this.dependencies = bondsFlowPair;
    }
}
