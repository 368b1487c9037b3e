package etfs;

import app.checkout.ViewModelFactory;
import tuples.ProviderTriple;

/**
 * The ETF landing screen's view-model factory: keeps the three providers the injector
 * (FragmentMembersInjector kind 9) hands it.
 */
public final class EtfsLandingComponent implements ViewModelFactory {
    public final ProviderTriple dependencies;

    public EtfsLandingComponent(ProviderTriple dependencies) {
        this.dependencies = dependencies;
    }
}
