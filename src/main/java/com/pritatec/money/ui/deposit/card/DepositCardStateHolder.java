/*
 * ViewModelFactory implementation that stores the given PinKeyboardState in source and declares no
 * further behavior.
 */
package com.pritatec.money.ui.deposit.card;

import app.checkout.ViewModelFactory;

import pin.PinKeyboardState;

public final class DepositCardStateHolder implements ViewModelFactory {
    public final PinKeyboardState source;

    public DepositCardStateHolder(PinKeyboardState pinKeyboardState) {
        this.source = pinKeyboardState;
    }
}
