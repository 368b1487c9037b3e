/*
 * Dependency-injection supplier that builds a new WithdrawViewModel on each get call. It holds one
 * provider per collaborator and resolves all nine, in the view model's parameter order, each time
 * get runs. It then adds two delay objects that no provider supplies. Its constructor takes the
 * providers in that same order, so the two parameter lists line up position by position.
 */
package app.currency.input;

import app.analytics4.AnalyticsTracker;
import api.ApiClient;
import app.account.UserRepository;
import app.account.api.AccountDataSource;
import app.provider.StrategyLazyHolder;
import app.scheduler.SchedulerProvider;
import config.AppConfig;
import delays.InputDelay;
import retry.RetryDelay;
import di.providers.ScopedSupplier;
import di.providers.SupplierProvider;
import modules.ContextModuleFactory;
import rates.RateRepository;
import settings.SettingsRepository;
import theme.StringResources;

public final class WithdrawViewModelFactory implements ScopedSupplier {
    public final SupplierProvider accountDataSourceProvider;
    public final SupplierProvider userHelperProvider;
    public final SupplierProvider analyticsTrackerProvider;
    public final SupplierProvider rateProvider;
    public final SupplierProvider configProvider;
    public final SupplierProvider settingsProvider;
    /**
     * Only this factory's module is used; get passes it to the static
     * ContextModuleFactory.provide.
     */
    public final ContextModuleFactory stringResourcesProvider;
    /**
     * Typed as StrategyLazyHolder rather than SupplierProvider, but get reads it the same way.
     */
    public final StrategyLazyHolder schedulerProviderProvider;
    public final SupplierProvider apiClientProvider;

    public WithdrawViewModelFactory(final SupplierProvider analyticsTrackerProvider, final SupplierProvider configProvider, final SupplierProvider accountDataSourceProvider, final SupplierProvider rateProvider, final SupplierProvider settingsProvider, final ContextModuleFactory stringResourcesProvider, final SupplierProvider apiClientProvider, final SupplierProvider userHelperProvider, final StrategyLazyHolder schedulerProviderProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.configProvider = configProvider;
        this.accountDataSourceProvider = accountDataSourceProvider;
        this.rateProvider = rateProvider;
        this.settingsProvider = settingsProvider;
        this.stringResourcesProvider = stringResourcesProvider;
        this.apiClientProvider = apiClientProvider;
        this.userHelperProvider = userHelperProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
    }

    @Override
    public Object get() {
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.analyticsTrackerProvider.get();
        AppConfig config = (AppConfig) this.configProvider.get();
        AccountDataSource accountDataSource = (AccountDataSource) this.accountDataSourceProvider.get();
        RateRepository rateRepository = (RateRepository) this.rateProvider.get();
        SettingsRepository settings = (SettingsRepository) this.settingsProvider.get();
        // String resources come from the static ContextModuleFactory.provide, called with the
        // stored module, not from a get call.
        StringResources stringResources = ContextModuleFactory.provide(this.stringResourcesProvider.module);
        ApiClient apiClient = (ApiClient) this.apiClientProvider.get();
        UserRepository userHelper = (UserRepository) this.userHelperProvider.get();
        SchedulerProvider schedulerProvider = (SchedulerProvider) this.schedulerProviderProvider.get();
        // InputDelay and RetryDelay are created here rather than injected, so each view model gets
        // its own pair.
        InputDelay inputDelay = new InputDelay();
        RetryDelay retryDelay = new RetryDelay();
        return new WithdrawViewModel(analyticsTracker, config, accountDataSource, rateRepository, settings, stringResources, apiClient, userHelper, schedulerProvider, inputDelay, retryDelay);
    }
}
