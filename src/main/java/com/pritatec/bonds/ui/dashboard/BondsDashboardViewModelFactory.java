/*
 * Stores the PinKeyboardState passed at construction in the public provider field and adds nothing
 * else.
 */
package com.pritatec.bonds.ui.dashboard;

import app.checkout.ViewModelFactory;
import pin.PinKeyboardState;

public final class BondsDashboardViewModelFactory implements ViewModelFactory {
    public final PinKeyboardState provider;

    public BondsDashboardViewModelFactory(final PinKeyboardState provider) {
        this.provider = provider;
    }
}
