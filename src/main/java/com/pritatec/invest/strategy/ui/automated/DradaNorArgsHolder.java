/*
 * Wraps one non-null PinKeyboardState in a public final field, in an object typed as a
 * ViewModelFactory.
 */
package com.pritatec.invest.strategy.ui.automated;

import androidx.annotation.NonNull;

import app.checkout.ViewModelFactory;
import pin.PinKeyboardState;

public final class DradaNorArgsHolder implements ViewModelFactory {

    @NonNull
    public final PinKeyboardState strategyArgs;

    public DradaNorArgsHolder(@NonNull PinKeyboardState strategyArgs) {
        this.strategyArgs = strategyArgs;
    }
}
