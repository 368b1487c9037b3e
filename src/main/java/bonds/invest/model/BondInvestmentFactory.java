package bonds.invest.model;

import account.ui.mapping.DateFormatter;
import app.bonds.order.BondsUiDependencies;
import app.dashboard.DashboardRepository;
import app.factory.CurrencyFormatProvider;
import app.image.ImageLoader2;
import app.pritatec.support.CurrencyFormatter;
import app.realestate.RealSoldaNexMapper;
import app.realestate.order.OrderUiDependencies;
import dagger.internal.Factory;
import di.providers.ScopedSupplier;
import javax.inject.Provider;
import realestate.dashboard.DashboardDependencies;
import theme.StringResources;

/**
 * Builds one of the six holders of the shared formatters, strings and image loader, chosen by kind.
 * The component hands the date-formatter, strings and image-loader providers in the order each
 * kind reads them: kinds 2 and 5 take (dates, strings, images), kinds 1 and 4 take
 * (strings, dates, images), kinds 0 and 3 take (strings, images, dates).
 */
public final class BondInvestmentFactory implements Factory, ScopedSupplier {
    public final CurrencyFormatProvider module;
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final int kind;

    public BondInvestmentFactory(CurrencyFormatProvider module, Provider first, Provider second, Provider third, int kind) {
        this.module = module;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /** Every call builds a new holder with a new currency formatter for the current locale. */
    @Override
    public Object get() {
        CurrencyFormatter currency = CurrencyFormatProvider.createCurrencyFormatter(module.context);
        switch (kind) {
            case 0:
                return new DashboardRepository((DateFormatter) third.get(), currency, (StringResources) first.get(), (ImageLoader2) second.get());
            case 1:
                return new BondsUiDependencies((DateFormatter) second.get(), currency, (StringResources) first.get(), (ImageLoader2) third.get());
            case 2:
                return new InvestmentResources((DateFormatter) first.get(), currency, (StringResources) second.get(), (ImageLoader2) third.get());
            case 3:
                return new OrderUiDependencies((DateFormatter) third.get(), currency, (StringResources) first.get(), (ImageLoader2) second.get());
            case 4:
                return new DashboardDependencies((DateFormatter) second.get(), currency, (StringResources) first.get(), (ImageLoader2) third.get());
            default:
                return new RealSoldaNexMapper((DateFormatter) first.get(), currency, (StringResources) second.get(), (ImageLoader2) third.get());
        }
    }
}
