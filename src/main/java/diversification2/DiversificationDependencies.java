package diversification2;

import app.factory.CurrencyFormatProvider;
import javax.inject.Provider;

/**
 * What the diversification screen's view model is built from, in the order the injector
 * (FragmentInjector case 1) hands them: the schedulers, the diversification repository and the
 * context module the currency formatter is made from.
 */
public final class DiversificationDependencies {
    public final Provider<?> schedulerProvider;
    public final Provider<?> diversificationRepository;
    public final CurrencyFormatProvider appComponent;

    public DiversificationDependencies(Provider<?> schedulerProvider, Provider<?> diversificationRepository,
            CurrencyFormatProvider appComponent) {
        this.schedulerProvider = schedulerProvider;
        this.diversificationRepository = diversificationRepository;
        this.appComponent = appComponent;
    }
}
