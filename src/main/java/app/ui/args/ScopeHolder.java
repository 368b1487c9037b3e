package app.ui.args;

import app.checkout.ViewModelFactory;
import app.dispatch4.AppInfo;

/**
 * Wraps four providers (AppInfo) as a ViewModelFactory.
 */
public final class ScopeHolder implements ViewModelFactory {
    public final AppInfo scope;

    public ScopeHolder(AppInfo stateHolder) {
        this.scope = stateHolder;
    }
}
