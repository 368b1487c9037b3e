/*
 * Turns a ChangeTargetComponent into StrategyTargetViewModel instances. Each create call pulls
 * every dependency from the component at that moment and adds the caller's portfolio id,
 * portfolio, config and notifications, so two calls may receive different objects if the providers
 * return new ones.
 */
package invest.strategy.target;

import app.amount.AmountPresenter;
import app.factory.CurrencyFormatProvider;
import app.invest.breakdown.InvestmentRepository;
import app.provider.StrategyLazyHolder;
import app.scheduler.SchedulerProvider;
import com.pritatec.data.invest.model.StrategyConfig;
import com.pritatec.data.invest.model.StrategyPortfolioDO;
import com.pritatec.data.user.model.notifications.NotificationDO;
import data.portfolio.PortfolioRepository;
import delay.InputDelay;
import invest.analytics.StopCancelledTracker;
import java.util.List;
import retry.RetryDelay;
import theme.StringResources;

public final class ChangeTargetDependenciesImpl implements ChangeTargetDependencies {
    public final ChangeTargetComponent component;

    /**
     * The component is only stored here; no provider is read until create runs.
     */
    public ChangeTargetDependenciesImpl(ChangeTargetComponent changeTargetComponent) {
        this.component = changeTargetComponent;
    }

    /**
     * Builds the change-target view model from the component's providers, in the order the
     * injector hands them: analytics, schedulers, strings, portfolio and investment repositories,
     * the context module for the currency formatter, the amount presenter and the data-changes
     * publisher.
     */
    public StrategyTargetViewModel create(String portfolioId, StrategyPortfolioDO.Pritatec portfolio,
            StrategyConfig.Pritatec config, List<NotificationDO> notifications) {
        ChangeTargetComponent c = component;
        // The casts follow field position, not field names: clientProvider must yield the tracker,
        // storeProvider the schedulers, accountProvider the strings. A provider in the wrong slot
        // fails here with ClassCastException. The currency formatter, InputDelay and RetryDelay
        // are new for every view model.
        return new StrategyTargetViewModel(
                (StopCancelledTracker) c.clientProvider.get(),
                (SchedulerProvider) c.storeProvider.get(),
                (StringResources) c.accountProvider.get(),
                (PortfolioRepository) c.repositoryProvider.get(),
                (InvestmentRepository) c.cacheProvider.get(),
                CurrencyFormatProvider.createCurrencyFormatter(c.currencyFormatProvider.context),
                (AmountPresenter) c.serviceFactory.get(),
                (StrategyLazyHolder) c.dispatcherProvider.get(),
                portfolio, config, portfolioId, notifications, new InputDelay(), new RetryDelay());
    }
}
