package app.estate.invest;

import tuples.ProviderTriple;

import app.checkout.ViewModelFactory;

/**
 * The available-estates screen's view-model factory: exposes the three providers it is given.
 */
public final class ScopedProvider implements ViewModelFactory {
    public final ProviderTriple source;

    public ScopedProvider(ProviderTriple stateHolder) {
        this.source = stateHolder;
    }
}
