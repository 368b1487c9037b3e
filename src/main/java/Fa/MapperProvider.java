package Fa;

import app.chart.DistributionMapper;
import app.estate.navigation.RealEstateMapper;
import app.factory.CurrencyFormatProvider;
import app.melvito.confirm.ConfirmUiStateMapper;
import app.melvito.main.CurrencyHolder;
import app.melvito.ui.MelviToUiMapper;
import app.pritatec.support.CurrencyFormatter;
import bonds.landing.BondsLandingMapper;
import dagger.internal.Factory;
import di.providers.ScopedSupplier;
import torrano.AmountFormatter;

/**
 * Builds the mapper of one screen, chosen by kind, over a currency formatter for the current
 * locale: 0 pending-payment details, 1 bonds landing, 2 real-estate landing, 3 smart-cash deposit
 * confirmation, 4 smart-cash landing, 5 smart-cash withdrawal confirmation, 6 the distribution
 * charts, 8 the ETF landing. Kind 7 is given to the component's storage provider, which no screen
 * reads.
 */
public final class MapperProvider implements Factory, ScopedSupplier {
    public final CurrencyFormatProvider module;
    public final int kind;

    public MapperProvider(CurrencyFormatProvider module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    /** Every call builds a new mapper. */
    @Override
    public Object get() {
        if (kind == 6) {
            return DistributionMapper.INSTANCE;
        }
        CurrencyFormatter currency = CurrencyFormatProvider.createCurrencyFormatter(module.context);
        switch (kind) {
            case 0:
                return new PaymentDetailsMapper(currency);
            case 1:
                return new BondsLandingMapper(currency);
            case 2:
                return new RealEstateMapper(currency);
            case 3:
                return new ConfirmUiStateMapper(currency);
            case 4:
                return new CurrencyHolder(currency);
            case 5:
                return new MelviToUiMapper(currency);
            case 8:
                return new AmountFormatter(currency);
            default:
                throw new IllegalArgumentException("No mapper of kind " + kind);
        }
    }
}
