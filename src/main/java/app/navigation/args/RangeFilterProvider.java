package app.navigation.args;

import app.checkout.ViewModelFactory;
import app.compose.RequestDelegate;

/**
 * The view-model factory of the range filter sheet: keeps the four providers the injector (FragmentMembersInjector2) hands it.
 */
public final class RangeFilterProvider implements ViewModelFactory {
    public final RequestDelegate dependencies;

    public RangeFilterProvider(RequestDelegate dependencies) {
        this.dependencies = dependencies;
    }
}
