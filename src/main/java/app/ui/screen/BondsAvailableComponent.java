package app.ui.screen;

import app.checkout.ViewModelFactory;
import app.dispatch4.AppInfo;

/**
 * The view-model factory of the available-bonds screen: keeps the four providers the injector (FragmentMembersInjector kind 3) hands it.
 */
public final class BondsAvailableComponent implements ViewModelFactory {
    public final AppInfo dependencies;

    public BondsAvailableComponent(AppInfo dependencies) {
        this.dependencies = dependencies;
    }
}
