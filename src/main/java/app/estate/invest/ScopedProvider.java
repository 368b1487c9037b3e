package app.estate.invest;

import app.state.StateHolder;

import provider.DependencySource;

/**
 * Exposes the given state holder as a source for dependency lookup.
 */
public final class ScopedProvider implements DependencySource {
    public final StateHolder source;

    public ScopedProvider(StateHolder stateHolder) {
        this.source = stateHolder;
    }
}
