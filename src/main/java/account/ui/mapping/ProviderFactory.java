package account.ui.mapping;

import dagger.internal.Factory;
import javax.inject.Provider;
import di.providers.ScopedSupplier;

import app.bonds.order.BondsUiDependencies;
import app.chart.DistributionMapper;
import app.dashboard.DashboardRepository;
import app.factory.CurrencyFormatProvider;
import app.pritatec.support.CurrencyFormatter;
import app.prospectus.DocumentsViewModel;
import app.prospectus.ProspectusResources;
import app.realestate.order.OrderUiDependencies;
import app.returns.details.InterestMapperDependencies;
import app.ui.model.CurrencyFormatterHolder;
import app.scheduler.SchedulerProvider;
import com.pritatec.bonds.ui.dashboard.DashboardFormatters;
import com.pritatec.estate.ui.dashboard.DashboardMappers;
import com.pritatec.invest.strategy.ui.overview.InvestmentsDetailsMapper;
import com.pritatec.overview.ui.currency.statement.StatementPeriodFormatter;
import data.remote.AuthRepository;
import realestate.dashboard.DashboardDependencies;
import retry.RetryDelay;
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
    public ProviderFactory(Provider firstProvider, Provider factory, Provider secondProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.factory = factory::get;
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
    public ProviderFactory(Provider secondProvider, Provider firstProvider, Factory factory) {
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
                // The profit chart's mapper: day and short month formatters, then the strings.
                return new ProfitChartCalculator((DateFormatter) this.firstProvider.get(), (DateFormatter) this.factory.get(), (StringResources) this.secondProvider.get());
            case 1:
                {
                    // The returns details' mappers: the currency formatter, the percent formatter over it,
                    // the strings (factory, the pie chart mapper, is not read by this version).
                    CurrencyFormatter currency = (CurrencyFormatter) this.firstProvider.get();
                    return new InterestMapperDependencies(currency, new CurrencyFormatterHolder(currency), (StringResources) this.secondProvider.get());
                }
            case 2:
                // The bonds dashboard: the scheduled rows' mapper (factory), the invested rows' (secondProvider).
                return new DashboardFormatters((CurrencyFormatter) this.firstProvider.get(), (BondsUiDependencies) this.factory.get(), (DashboardRepository) this.secondProvider.get());
            case 3:
                // The real-estate dashboard: invested rows' mapper (factory), scheduled rows' (secondProvider).
                return new DashboardMappers((CurrencyFormatter) this.firstProvider.get(), (OrderUiDependencies) this.secondProvider.get(), (DashboardDependencies) this.factory.get());
            case 4:
                // The strategy overview's details rows: currency, remaining days and pie chart mappers.
                return new InvestmentsDetailsMapper((CurrencyFormatter) this.firstProvider.get(), (RelativeDateFormatter) this.factory.get(), (DistributionMapper) this.secondProvider.get());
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
                    SchedulerProvider schedulers = (SchedulerProvider) this.firstProvider.get();
                    AuthRepository authRepository = (AuthRepository) this.factory.get();
                    return new DocumentsViewModel(schedulers, authRepository, resources, new RetryDelay());
                }
        }
    }
}
