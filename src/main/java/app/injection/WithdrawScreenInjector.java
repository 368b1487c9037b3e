package app.injection;

import app.account.UserRepository;
import app.account.api.AccountDataSource;
import app.amount.AmountPresenter;
import app.analytics4.AnalyticsTracker;
import app.checkout.CheckoutSessionListener;
import app.checkout.ViewModelProviderFactory;
import app.currency.input.InputCurrencyViewModel;
import app.pritatec.support.CurrencyFormatter;
import app.provider.StrategyLazyHolder;
import app.provider2.AnalyticsManager;
import app.scheduler.SchedulerProvider;
import com.pritatec.money.ui.withdraw.WithdrawFragment;
import delay.InputDelay;
import retry.RetryDelay;
import session.calls.SessionTokenRepository;
import theme.StringResources;

/**
 * Members injector of the withdraw screen (what the generated subcomponent would do): the analytics
 * manager and tracker, a view model provider that builds the amount-input view model over the
 * component's providers, and an empty view-model factory holder.
 */
public final class WithdrawScreenInjector extends ScreenInjector {
   public static final int WITHDRAW = 0;

   public WithdrawScreenInjector(AppComponent component, int screen) {
      super(component, screen);
   }

   /** instance must be a WithdrawFragment, or the cast throws ClassCastException. */
   @Override
   public void onValue(Object instance) {
      AppComponent c = this.component;
      WithdrawFragment fragment = (WithdrawFragment) instance;
      fragment.analyticsManager = (AnalyticsManager) c.apiProvider.get();
      fragment.analytics = (AnalyticsTracker) c.fraudProvider.get();
      // InputCurrencyViewModel: schedulers, screen analytics, account, user and money repositories,
      // currency formatter, strings, the data-changes publisher, the amount presenter, and a new
      // retry and input delay per view model.
      fragment.vmProviderFactory = new ViewModelProviderFactory(() -> new InputCurrencyViewModel(
            (SchedulerProvider) c.navigationProvider.get(),
            (AnalyticsTracker) c.fraudProvider.get(),
            (AccountDataSource) c.validatorProvider.get(),
            (UserRepository) c.taxProvider.get(),
            (SessionTokenRepository) c.exportFormatter.get(),
            (CurrencyFormatter) c.cacheProvider.get(),
            (StringResources) c.dataSource.get(),
            (StrategyLazyHolder) c.stringProvider.get(),
            new AmountPresenter((StringResources) c.dataSource.get()),
            new RetryDelay(),
            new InputDelay()));
      fragment.vmFactory = new CheckoutSessionListener();
   }
}
