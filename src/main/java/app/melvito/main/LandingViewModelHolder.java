/*
 * ViewModelFactory implementation that only holds the PinKeyboardState given to its constructor in
 * a public field.
 */
package app.melvito.main;

import app.checkout.ViewModelFactory;
import pin.PinKeyboardState;

public final class LandingViewModelHolder implements ViewModelFactory {

    public final PinKeyboardState viewModelProvider;

    public LandingViewModelHolder(final PinKeyboardState viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }
}
