package app.strategy.creation2;

import app.checkout.ViewModelFactory;
import auth.AuthRepository;

/**
 * The view-model factory of the strategy creation screen: keeps the eight providers the injector (FragmentMembersInjector kind 19) hands it.
 */
public final class StrategyCreationComponent implements ViewModelFactory {
    public final AuthRepository dependencies;

    public StrategyCreationComponent(AuthRepository dependencies) {
        this.dependencies = dependencies;
    }
}
