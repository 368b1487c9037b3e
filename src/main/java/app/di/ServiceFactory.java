/*
 * Builds one of several formatter-backed objects on demand, selected by the integer kind fixed at
 * construction. Every get() call creates a currency formatter from repository.context and takes
 * one value from primaryProvider, then casts both to the parameter types of the chosen
 * constructor, so the provider must return the type that kind expects. Kinds 0 to 5 have their own
 * branch, and every other value, including 6, reaches the default branch.
 */
package app.di;

import app.etf.EtfDetailsFactory;
import app.etf.orders.OrderDependenciesImpl;
import app.factory.CurrencyFormatProvider;
import app.pritatec.support.CurrencyFormatter;
import app.ui.args.SellConfirmMapper;
import com.pritatec.money.ui.deposit.card.CardDepositFormatters;
import di.providers.ScopedSupplier;
import di.providers.SupplierProvider;
import lanvilio.ConfirmDependencies;
import jalnevo.JalneVoMapper;
import theme.ResourceStringProvider;
import theme.StringResources;
import torrano.AmountFormatter;

public final class ServiceFactory implements ScopedSupplier {
    public final int kind;
    public final CurrencyFormatProvider repository;
    public final SupplierProvider primaryProvider;

    /**
     * Both constructors store the same three fields; only the parameter order differs, so callers
     * can pass the two providers in either order with the kind last.
     */
    public ServiceFactory(SupplierProvider primaryProvider, CurrencyFormatProvider repository, int id) {
        /*
        0 - StrategyItemsMapper(CurrencyFormatter, StringResources)
        1 - EtfDetailsFactory(CurrencyFormatter, StringResources)
        2 - OrderDependenciesImpl(CurrencyFormatter, StringResources)
        3 - CardDepositFormatters(CurrencyFormatter, ResourceStringProvider)
        4 - ConfirmDependencies(CurrencyFormatter, StringResources)
        5 - JalneVoMapper(CurrencyFormatter, StringResources)
        6 - SellConfirmMapper(CurrencyFormatter, StringResources)

         */
        this.kind = id;
        this.repository = repository;
        this.primaryProvider = primaryProvider;
    }

    public ServiceFactory(CurrencyFormatProvider repository, SupplierProvider primaryProvider, int id) {
        this.kind = id;
        this.repository = repository;
        this.primaryProvider = primaryProvider;
    }

    /**
     * Each call constructs a new result object and calls createCurrencyFormatter again, so this
     * method shares no result between calls.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                StringResources strings = (StringResources) primaryProvider.get();
                // The formatter is cast to CurrencyFormatter. primaryProvider must supply
                // StringResources here, or the cast throws ClassCastException.
                Object variantHolder = CurrencyFormatProvider.createCurrencyFormatter(repository.context);
                return new StrategyItemsMapper((CurrencyFormatter) variantHolder, strings);
            }
            // Like kind 0. In kinds 0, 1 and the default branch primaryProvider is queried before
            // the formatter is created; in kinds 2 to 5 it is queried after.
            case 1: {
                StringResources strings = (StringResources) primaryProvider.get();
                Object variantHolder = CurrencyFormatProvider.createCurrencyFormatter(repository.context);
                return new EtfDetailsFactory((CurrencyFormatter) variantHolder, strings);
            }
            case 2: {
                Object variantHolder = CurrencyFormatProvider.createCurrencyFormatter(repository.context);
                Object strings = primaryProvider.get();
                return new OrderDependenciesImpl((CurrencyFormatter) variantHolder, (StringResources) strings);
            }
            // Unlike the other kinds, the formatter is wrapped in an AmountFormatter and the
            // provider value is cast to ResourceStringProvider instead of StringResources.
            case 3: {
                Object variantHolder = CurrencyFormatProvider.createCurrencyFormatter(repository.context);
                Object resources = primaryProvider.get();
                return new CardDepositFormatters(new AmountFormatter((CurrencyFormatter) variantHolder), (ResourceStringProvider) resources);
            }
            case 4: {
                Object variantHolder = CurrencyFormatProvider.createCurrencyFormatter(repository.context);
                Object strings = primaryProvider.get();
                return new ConfirmDependencies((CurrencyFormatter) variantHolder, (StringResources) strings);
            }
            case 5: {
                Object variantHolder = CurrencyFormatProvider.createCurrencyFormatter(repository.context);
                Object strings = primaryProvider.get();
                return new JalneVoMapper((CurrencyFormatter) variantHolder, (StringResources) strings);
            }
            // Any kind other than 0 to 5, such as 6, -1 or 7, lands here and yields a
            // SellConfirmMapper rather than an error.
            default: {
                Object strings = primaryProvider.get();
                Object variantHolder = CurrencyFormatProvider.createCurrencyFormatter(repository.context);
                return new SellConfirmMapper((CurrencyFormatter) variantHolder, (StringResources) strings);
            }
        }
    }
}
