package app.ui.args;

import app.checkout.ViewModelFactory;
import app.dispatch4.StateHolder;

/**
 * Wraps a StateHolder as a ViewModelFactory.
 */
public final class ScopeHolder implements ViewModelFactory {
    public final StateHolder scope;

    public ScopeHolder(StateHolder stateHolder) {
        this.scope = stateHolder;
    }
}
