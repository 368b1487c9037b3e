package app.ui.compose;

import app.checkout.ViewModelFactory;
import app.wiring.ProviderPair;

/**
 * The view-model factory of its screen: keeps the two providers the injector (FragmentInjector case 8) hands it.
 */
public final class ComposeProvider implements ViewModelFactory {
    public final ProviderPair dependencies;

    public ComposeProvider(ProviderPair dependencies) {
        this.dependencies = dependencies;
    }
}
