package invest.dradanor.ui;

import app.checkout.ViewModelFactory;
import app.dispatch4.AppInfo;

/**
 * The view-model factory of the sliding strategy screen: keeps the four providers the injector (FragmentMembersInjector kind 2) hands it.
 */
public final class SlidingStrategyComponent implements ViewModelFactory {
    public final AppInfo dependencies;

    public SlidingStrategyComponent(AppInfo dependencies) {
        this.dependencies = dependencies;
    }
}
