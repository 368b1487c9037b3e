package app.compose;

import app.binding6.StatsHelper;
import app.chart.DistributionMapper;
import app.estate.invest.OfferItemMapper;
import app.factory.CurrencyFormatProvider;
import app.image.ImageLoader2;
import app.account2.AnalyticsHolder;
import app.strategy.nav.StrategyOverviewMapper;
import config.AppConfig;
import di.providers.ScopedSupplier;
import di.providers.SupplierProvider;
import theme.StringResources;

/**
 * Builds, by kind, a helper that pairs a new currency formatter (for the current locale) with two
 * of the component's providers. Kind 0 is the state mapper of the invest and withdraw amount
 * screens (strings, images), kind 1 the real-estate offers mapper (strings, images), kind 4 the
 * investment statistics helper (pie-chart mapper, analytics), kind 5 the manage-portfolios mapper (strings, app config),
 * kind 3 the overview's state mapper (strings, notice state).
 * The three-argument form is kind 2. A kind that no caller shows throws
 * IllegalArgumentException.
 */
public final class ProviderRef implements ScopedSupplier {
    public final CurrencyFormatProvider module;
    public final SupplierProvider first;
    public final SupplierProvider second;
    public final int kind;

    public ProviderRef(CurrencyFormatProvider module, SupplierProvider first, SupplierProvider second, int kind) {
        this.module = module;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public ProviderRef(SupplierProvider first, SupplierProvider second, CurrencyFormatProvider module) {
        this(module, first, second, 2);
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new ProductInvestStateMapper((StringResources) first.get(), CurrencyFormatProvider.createCurrencyFormatter(module.context), (ImageLoader2) second.get());
            case 1:
                return new OfferItemMapper(CurrencyFormatProvider.createCurrencyFormatter(module.context), (StringResources) first.get(), (ImageLoader2) second.get());
            case 5:
                return new StrategyOverviewMapper(CurrencyFormatProvider.createCurrencyFormatter(module.context), (StringResources) first.get(), (AppConfig) second.get());
            case 3:
                return new app.overview2.OverviewUiMapper(CurrencyFormatProvider.createCurrencyFormatter(module.context), (app.account.NotificationStateStore) second.get(), (StringResources) first.get());
            case 4:
                return new StatsHelper(CurrencyFormatProvider.createCurrencyFormatter(module.context), (DistributionMapper) first.get(), (AnalyticsHolder) second.get());
            default:
                throw new IllegalArgumentException("No helper of kind " + kind);
        }
    }
}
