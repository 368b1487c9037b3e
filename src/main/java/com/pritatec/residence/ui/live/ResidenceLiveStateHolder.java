/*
 * Implements ViewModelFactory and holds one ProviderPair in a public final field; it defines no
 * methods of its own.
 */
package com.pritatec.residence.ui.live;

import app.checkout.ViewModelFactory;

import app.wiring.ProviderPair;

public final class ResidenceLiveStateHolder implements ViewModelFactory {

    public final ProviderPair providerPair;

    public ResidenceLiveStateHolder(ProviderPair providerPair) {
        this.providerPair = providerPair;
    }
}
