package account.ui.mapping;

import dagger.internal.Factory;
import javax.inject.Provider;
import di.providers.ScopedSupplier;

import account.di.AccountDataSourceFactory;
import app.auth.AuthRepositoryFactory;
import app.bonds.order.BondsUiDependencies;
import app.chart.DistributionMapper;
import app.dashboard.DashboardRepository;
import app.di.SchedulerProviderFactory;
import app.distribution.DistributionViewModel;
import app.documents.DocumentRepository;
import app.factory.CurrencyFormatProvider;
import app.pritatec.support.CurrencyFormatter;
import Fa.MapperProvider;
import app.overview.OverviewSourceFactory;
import data.remote.AuthRepository;
import app.prospectus.DocumentsViewModel;
import app.realestate.order.OrderUiDependencies;
import app.prospectus.ProspectusResources;
import retry.RetryDelay;
import app.scheduler.SchedulerProvider;
import app.text.TextProvider;
import bonds.invest.model.BondInvestmentFactory;
import bonds.invest.model.InvestmentResources;
import com.pritatec.bonds.ui.dashboard.InterestLoader;
import com.pritatec.estate.ui.dashboard.DashboardError;
import com.pritatec.invest.strategy.ui.overview.InvestmentsDistributionTracker;
import com.pritatec.overview.ui.currency.statement.StatementPeriodFormatter;
import realestate.dashboard.DashboardDependencies;
import theme.StringResources;

// Factory shared by several screens; the id picks what get() builds.
public final class ProviderFactory implements Factory, ScopedSupplier {
    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Factory factory;

    /**
     * General constructor for ids 0 to 4. The providers passed in must match the casts get()
     * applies for that id, or get() throws ClassCastException. Parameter order differs from field
     * order.
     */
    public ProviderFactory(Provider firstProvider, Factory factory, Provider secondProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.factory = factory;
        this.secondProvider = secondProvider;
    }

    /**
     * Fixes id 5: the statement-period formatter over the date formatter of firstProvider, the string
     * resources of secondProvider and the currency formatter that currency (kind 0) gives.
     */
    public ProviderFactory(Provider firstProvider, Provider secondProvider, CurrencyFormatProvider currency) {
        this.id = 5;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.factory = currency::get;
    }

    /**
     * Fixes id 6, which has no case of its own and falls to the default branch.
     */
    public ProviderFactory(Provider secondProvider, Provider firstProvider, AuthRepositoryFactory factory) {
        this.id = 6;
        this.secondProvider = secondProvider;
        this.firstProvider = firstProvider;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        // Every call builds a new instance; nothing is cached between calls.
        switch (this.id) {
            case 0:
                {
                    // Both firstProvider and factory must be AccountDataSourceFactory instances
                    // for id 0.
                    AccountDataSource first = (AccountDataSource) ((AccountDataSourceFactory) this.firstProvider).get();
                    AccountDataSource second = (AccountDataSource) ((AccountDataSourceFactory) this.factory).get();
                    TextProvider textProvider = (TextProvider) this.secondProvider.get();
                    return new ActionBarController(first, second, textProvider);
                }
            case 1:
                {
                    // Ids 1 to 5 read the scheduler through provide(module) rather than through
                    // get(), so firstProvider must be a SchedulerProviderFactory for these ids.
                    SchedulerProvider schedulers = SchedulerProviderFactory.provide(((SchedulerProviderFactory) this.firstProvider).module);
                    DistributionMapper mapper = (DistributionMapper) ((MapperProvider) this.factory).get();
                    TextProvider textProvider = (TextProvider) this.secondProvider.get();
                    return new DistributionViewModel(schedulers, mapper, textProvider);
                }
            case 2:
                {
                    SchedulerProvider schedulers = SchedulerProviderFactory.provide(((SchedulerProviderFactory) this.firstProvider).module);
                    BondsUiDependencies dependencies = (BondsUiDependencies) ((BondInvestmentFactory) this.factory).get();
                    // For ids 2 and 3, both factory and secondProvider must be DashboardFactory
                    // instances, each cast to a different result type.
                    DashboardRepository repository = (DashboardRepository) ((BondInvestmentFactory) this.secondProvider).get();
                    return new InterestLoader(schedulers, dependencies, repository);
                }
            case 3:
                {
                    SchedulerProvider schedulers = SchedulerProviderFactory.provide(((SchedulerProviderFactory) this.firstProvider).module);
                    DashboardDependencies dependencies = (DashboardDependencies) ((BondInvestmentFactory) this.factory).get();
                    OrderUiDependencies orderDependencies = (OrderUiDependencies) ((BondInvestmentFactory) this.secondProvider).get();
                    return new DashboardError(schedulers, dependencies, orderDependencies);
                }
            case 4:
                {
                    SchedulerProvider schedulers = SchedulerProviderFactory.provide(((SchedulerProviderFactory) this.firstProvider).module);
                    AccountOverviewSource overviewSource = (AccountOverviewSource) ((OverviewSourceFactory) this.factory).get();
                    InvestmentResources resources = (InvestmentResources) this.secondProvider.get();
                    return new InvestmentsDistributionTracker(schedulers, overviewSource, resources);
                }
            case 5:
                {
                    DateFormatter dateFormatter = (DateFormatter) this.firstProvider.get();
                    CurrencyFormatter currency = (CurrencyFormatter) this.factory.get();
                    StringResources strings = (StringResources) this.secondProvider.get();
                    return new StatementPeriodFormatter(dateFormatter, currency, strings);
                }
            default:
                {
                    // Any id outside 0 to 5 lands here, including the 6 set by the third
                    // constructor; a fresh RetryDelay is made on each call.
                    ProspectusResources resources = (ProspectusResources) this.secondProvider.get();
                    DocumentRepository documents = (DocumentRepository) this.firstProvider.get();
                    AuthRepository authRepository = (AuthRepository) ((AuthRepositoryFactory) this.factory).get();
                    RetryDelay retryDelay = new RetryDelay();
                    return new DocumentsViewModel(resources, documents, authRepository, retryDelay);
                }
        }
    }
}
