package cashout;

import app.factory.CurrencyFormatProvider;
import javax.inject.Provider;

/**
 * What the strategy cash-out presenter is built from, in the order the injector
 * (FragmentMembersInjector4 kind 15) hands them: analytics, schedulers, strings, the portfolio and
 * investment repositories, the context module for the currency formatter, the amount formatter and
 * the data-changes publisher.
 */
public final class StrategyCashOutDependencies {
    public final Provider<?> analyticsProvider;
    public final Provider<?> schedulersProvider;
    public final Provider<?> stringsProvider;
    public final Provider<?> portfolioRepositoryProvider;
    public final Provider<?> investmentRepositoryProvider;
    public final CurrencyFormatProvider contextModule;
    public final Provider<?> amountFormatterProvider;
    public final Provider<?> dataChangesPublisherProvider;

    public StrategyCashOutDependencies(Provider<?> analyticsProvider, Provider<?> schedulersProvider,
            Provider<?> stringsProvider, Provider<?> portfolioRepositoryProvider,
            Provider<?> investmentRepositoryProvider, CurrencyFormatProvider contextModule,
            Provider<?> amountFormatterProvider, Provider<?> dataChangesPublisherProvider) {
        this.analyticsProvider = analyticsProvider;
        this.schedulersProvider = schedulersProvider;
        this.stringsProvider = stringsProvider;
        this.portfolioRepositoryProvider = portfolioRepositoryProvider;
        this.investmentRepositoryProvider = investmentRepositoryProvider;
        this.contextModule = contextModule;
        this.amountFormatterProvider = amountFormatterProvider;
        this.dataChangesPublisherProvider = dataChangesPublisherProvider;
    }
}
