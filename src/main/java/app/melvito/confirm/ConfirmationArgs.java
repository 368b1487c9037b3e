/*
 * Wraps a PinKeyboardState as a ViewModelFactory argument, holding the value without adding
 * behaviour.
 */
package app.melvito.confirm;

import pin.PinKeyboardState;

import app.checkout.ViewModelFactory;

public final class ConfirmationArgs implements ViewModelFactory {

    public final PinKeyboardState params;

    public ConfirmationArgs(PinKeyboardState params) {
        this.params = params;
    }
}
