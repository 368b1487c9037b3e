package app.melvito.ui;

import app.checkout.ViewModelFactory;
import app.dispatch4.AppInfo;

/**
 * The view-model factory of the smart-cash withdraw confirmation screen: keeps the four providers the injector (FragmentMembersInjector kind 18) hands it.
 */
public final class MelviToWithdrawComponent implements ViewModelFactory {
    public final AppInfo dependencies;

    public MelviToWithdrawComponent(AppInfo dependencies) {
        this.dependencies = dependencies;
    }
}
