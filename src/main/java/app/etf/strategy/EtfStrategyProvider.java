package app.etf.strategy;

import app.bonds.details.ThemeTints;
import app.checkout.ViewModelFactory;

/**
 * The ETF strategy screen's view-model factory: keeps the six providers the injector
 * (FragmentMembersInjector2) hands it.
 */
public final class EtfStrategyProvider implements ViewModelFactory {
    public final ThemeTints dependencies;

    public EtfStrategyProvider(ThemeTints dependencies) {
        this.dependencies = dependencies;
    }
}
