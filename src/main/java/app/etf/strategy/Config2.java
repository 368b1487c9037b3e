package app.etf.strategy;

import account.ui.mapping.DateFormatter;
import account.ui.mapping.RelativeDateFormatter;
import app.factory.CurrencyFormatProvider;
import app.invest.breakdown2.DistributionMapper;
import di.providers.ScopedSupplier;
import holdings.PortfolioFormatter;
import javax.inject.Provider;

/**
 * Builds a formatter over a currency formatter for the current locale, chosen by kind: 0 the ETF
 * strategy mapper, 1 the holdings formatter (with the date formatter the other provider supplies), 3 the
 * distribution mapper (with the relative-date formatter the other provider supplies).
 */
public final class Config2 implements ScopedSupplier {
    public final Object first;
    public final Object second;
    public final int kind;

    public Config2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /** Every call builds a new formatter. */
    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // The ETF creation's strategy mapper (FragmentMembersInjector2 kind 6): the about sections of the
                // factory the first provider builds, over the second's currency formatter.
                return new EtfStrategyDetailsProvider((app.etf.EtfDetailsFactory) ((Provider) first).get(),
                        CurrencyFormatProvider.createCurrencyFormatter(((CurrencyFormatProvider) second).context));
            case 1:
                return new PortfolioFormatter(currency(), (DateFormatter) ((Provider) second).get());
            case 3:
                return new DistributionMapper(currency(), (RelativeDateFormatter) ((Provider) second).get());
            default:
                throw new IllegalArgumentException("No formatter of kind " + kind);
        }
    }

    private app.pritatec.support.CurrencyFormatter currency() {
        return CurrencyFormatProvider.createCurrencyFormatter(((CurrencyFormatProvider) first).context);
    }
}
