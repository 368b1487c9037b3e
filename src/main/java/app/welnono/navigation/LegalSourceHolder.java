/*
 * Wraps a PinKeyboardState as a ViewModelFactory, storing it unchanged in the public source field.
 */
package app.welnono.navigation;

import pin.PinKeyboardState;

import app.checkout.ViewModelFactory;

public final class LegalSourceHolder implements ViewModelFactory {
    public final PinKeyboardState source;

    public LegalSourceHolder(PinKeyboardState pinKeyboardState) {
        this.source = pinKeyboardState;
    }
}
