package app.wiring;

import app.checkout.ViewModelFactory;

/**
 * The lender-company filter screen's view-model factory: keeps the two providers (schedulers and
 * data source) the injector (FragmentInjector case 12) hands it.
 */
public final class ProviderPairFactory implements ViewModelFactory {
    public final ProviderPair providers;

    public ProviderPairFactory(ProviderPair providers) {
        this.providers = providers;
    }
}
