/*
 * Stores a PinKeyboardState in a public final field under the ViewModelFactory type, adding no
 * methods of its own.
 */
package com.pritatec.bonds.ui.invest.confirm;

import pin.PinKeyboardState;
import app.checkout.ViewModelFactory;

public final class ConfirmStateHolder implements ViewModelFactory {
    public final PinKeyboardState viewModel;

    public ConfirmStateHolder(PinKeyboardState viewModel) {
        this.viewModel = viewModel;
    }
}
