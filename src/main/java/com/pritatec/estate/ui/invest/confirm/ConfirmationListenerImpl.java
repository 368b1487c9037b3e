/*
 * Keeps a PinKeyboardState given at construction in a final field and implements ViewModelFactory
 * without declaring other members.
 */
package com.pritatec.estate.ui.invest.confirm;

import androidx.annotation.NonNull;

import app.checkout.ViewModelFactory;
import pin.PinKeyboardState;

public final class ConfirmationListenerImpl implements ViewModelFactory {
    @NonNull
    public final PinKeyboardState provider;

    public ConfirmationListenerImpl(@NonNull PinKeyboardState provider) {
        this.provider = provider;
    }

}
