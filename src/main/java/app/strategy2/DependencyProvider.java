package app.strategy2;

import pin.PinKeyboardState;

import provider.DependencySource;

/**
 * Exposes the given pin keyboard state as a dependency source.
 */
public final class DependencyProvider implements DependencySource {
    public final PinKeyboardState source;

    public DependencyProvider(PinKeyboardState state) {
        this.source = state;
    }
}
