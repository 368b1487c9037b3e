package app.strategy2;

import pin.PinKeyboardState;

import app.checkout.ViewModelFactory;

/**
 * The strategy edit screen's view-model factory: keeps the five screen providers (PinKeyboardState) it is given.
 */
public final class DependencyProvider implements ViewModelFactory {
    public final PinKeyboardState source;

    public DependencyProvider(PinKeyboardState state) {
        this.source = state;
    }
}
