package com.pritatec.residence.ui.tax;

import app.bonds2.BondsFlowPair;
import app.checkout.ViewModelFactory;

/**
 * Only holds the given BondsFlowPair and adds no behaviour of its own.
 */
public final class ResidenceTaxDelegate implements ViewModelFactory {
    public final BondsFlowPair delegate;

    public ResidenceTaxDelegate(BondsFlowPair decoder) {
        this.delegate = decoder;
    }
}
