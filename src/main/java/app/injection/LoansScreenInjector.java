package app.injection;

import account.portfolio.ScreenStateHolder;
import app.account.analytics.CompositeAnalytics;
import app.account.distribution.LoansFactoryHolder;
import app.checkout.ViewModelProviderFactory;
import app.data.api.ApiRequestTransformer;
import app.dispatch4.AppInfo;
import app.portfolio.api2.PortfolioRepository;
import app.pritatec.support.CurrencyFormatter;
import app.provider2.AnalyticsManager;
import app.strategy.api.StrategyApi;
import app.strategy.api.StrategyApiClient;
import app.ui.validation.ContextMenuHelper;
import base.NoDependencies;
import com.pritatec.data.session.SessionManager;
import com.pritatec.loans.ui.LoansDependencies;
import com.pritatec.loans.ui.LoansFormatterHolder;
import com.pritatec.loans.ui.LoansFragment;
import di.providers.SupplierProvider;
import retrofit2.Retrofit;

/**
 * Members injector of the loans tab screen (LoansFragment): its three view-model factories from the component's
 * providers, in the parameter orders of LoansViewModel, PortfolioViewModel and DistributionViewModel, and the
 * screen's analytics. The loans portfolio repository (api2) is built here from the Retrofit instance, the request
 * transformer and the session, as no component provider builds it.
 */
public final class LoansScreenInjector extends ScreenInjector {

   public LoansScreenInjector(AppComponent component) {
      super(component, 0);
   }

   @Override
   public void onValue(Object instance) {
      LoansFragment fragment = (LoansFragment) instance;
      AppComponent c = component;
      SupplierProvider portfolio = () -> new PortfolioRepository(
            new StrategyApiClient(((Retrofit) c.userRepository.get()).create(StrategyApi.class), (ApiRequestTransformer) c.formatter.get()),
            (SessionManager) c.viewModelFactory.get());
      SupplierProvider formatters = () -> new LoansFormatterHolder((CurrencyFormatter) c.cacheProvider.get());
      fragment.analyticsManager = (AnalyticsManager) c.apiProvider.get();
      fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
      // Schedulers, the loans portfolio repository and the formatter holder (LoansViewModel).
      fragment.vmFactory = new LoansDependencies(new AppInfo(c.navigationProvider, portfolio, formatters, null));
      // Schedulers, the investment repository, the user repository and the investments tab mapper (PortfolioViewModel).
      fragment.vmFactoryInvestments = new ScreenStateHolder(new AppInfo(c.navigationProvider, c.syncProvider, c.taxProvider, c.pageFactory));
      // Schedulers, users, accounts, the loans portfolio, the chart factory, the returns analytics (date callbacks) and
      // the yyyy-MM-dd date formatter (DistributionViewModel).
      fragment.vmFactoryReturn = new LoansFactoryHolder(new ContextMenuHelper(c.navigationProvider, c.taxProvider, c.validatorProvider,
            portfolio, c.downloadManager, c.geoProvider, c.imageLoader));
      fragment.analytics = (CompositeAnalytics) c.deviceIdProvider.get();
   }
}
