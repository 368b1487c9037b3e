/*
 * Builds one of six dependency objects on demand, chosen by the kind value fixed at construction.
 * Each call to get reads fresh values from the stored suppliers and constructs a new object, so
 * whether dependencies are shared depends on those suppliers. The three constructors differ only
 * in which field gets which argument, and in the concrete types the quaternary and quinary slots
 * hold. get casts those slots to the types its kind expects, so pairing a kind with the wrong
 * constructor or supplier types fails with ClassCastException.
 */
package app.bonds.details;

import account.portfolio.InvestmentsTabMapper;
import account.ui.mapping.DateFormatter;
import account.ui.mapping.RelativeDateFormatter;
import app.analytics3.AnalyticsHolder;
import app.api.factory.ServiceFactory;
import app.auth2.UserSession;
import app.biometric.BiometricKeyRepository;
import app.biometric.ContextHolder;
import app.binding6.StatsHelper;
import app.zalviza.BondsV2Config;
import app.compose.ProviderRef;
import config.AppConfig;
import countries.CountriesRepository;
import app.etf.strategy.Config2;
import app.events.GlobalErrorHandler;
import app.events.GlobalTriggers;
import app.factory.CurrencyFormatProvider;
import app.file.FileProvider2;
import app.image.ImageLoader2;
import app.invest.breakdown2.DistributionMapper;
import app.invest.breakdown.InvestmentRepository;
import app.locale.LocaleProvider;
import app.portfolio.api.PortfolioApiClient;
import app.provider.ComponentFactory2;
import app.push.NotificationsRepository;
import app.scheduler.SchedulerProvider;
import app.twofactor2.TwoFactorRepository;
import biometry.BiometryCheckController;
import com.pritatec.sms.ui.request.SmsRequestViewModel;
import di.providers.ScopedSupplier;
import di.providers.SupplierProvider;
import push.notifications.api.PushNotificationsRepository;
import push.settings.PushSettings;
import theme.StringResources;

public final class ProviderFactory implements ScopedSupplier {
    /**
     * Selects the branch in get: 0 to 4 each pick a specific type, and any other value builds an
     * InvestmentsTabMapper.
     */
    public final int kind;
    public final SupplierProvider primary;
    public final SupplierProvider secondary;
    public final SupplierProvider quaternary;
    public final SupplierProvider tertiary;
    public final SupplierProvider quinary;

    /**
     * General form, in which the arguments fill primary through quinary in order.
     */
    public ProviderFactory(SupplierProvider supplierProvider, SupplierProvider supplierProvider2, SupplierProvider supplierProvider3, SupplierProvider supplierProvider4, SupplierProvider supplierProvider5, int i) {
        this.kind = i;
        this.primary = supplierProvider;
        this.secondary = supplierProvider2;
        this.tertiary = supplierProvider3;
        this.quaternary = supplierProvider4;
        this.quinary = supplierProvider5;
    }

    /**
     * The argument order differs from the field order: the currency provider goes to quaternary
     * and the scoped supplier to quinary. This is the layout that kind 0 and the default branch
     * read.
     */
    public ProviderFactory(CurrencyFormatProvider currencyFormatProvider, ScopedSupplier scopedSupplier, SupplierProvider supplierProvider, SupplierProvider supplierProvider2, SupplierProvider supplierProvider3, int i) {
        this.kind = i;
        this.quaternary = currencyFormatProvider;
        this.quinary = scopedSupplier;
        this.primary = supplierProvider;
        this.secondary = supplierProvider2;
        this.tertiary = supplierProvider3;
    }

    /**
     * Kind is always 2 here, with the file provider in quaternary, as that branch expects.
     */
    public ProviderFactory(SupplierProvider supplierProvider, SupplierProvider supplierProvider2, FileProvider2 fileProvider2, SupplierProvider supplierProvider3, SupplierProvider supplierProvider4) {
        this.kind = 2;
        this.primary = supplierProvider;
        this.secondary = supplierProvider2;
        this.quaternary = fileProvider2;
        this.tertiary = supplierProvider3;
        this.quinary = supplierProvider4;
    }

    @Override // di.providers.ScopedSupplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Only the currency provider's context is used, to make a new formatter; the date
                // formatter comes from quinary cast to ComponentFactory2.
                return new BondsDependenciesImpl(CurrencyFormatProvider.createCurrencyFormatter(((CurrencyFormatProvider) this.quaternary).context), (DateFormatter) ((ComponentFactory2) this.quinary).get(), (StringResources) this.primary.get(), (ImageLoader2) this.secondary.get(), (BondsV2Config) this.tertiary.get());
            case 1:
                return new BiometryCheckController((BiometricKeyRepository) this.primary.get(), (ContextHolder) this.secondary.get(), (UserSession) this.tertiary.get(), (StringResources) this.quaternary.get(), (SchedulerProvider) this.quinary.get());
            case 2:
                // Reads push settings from quaternary as a FileProvider2.
                return new NotificationsRepository((PushNotificationsRepository) this.primary.get(), (AnalyticsHolder) this.secondary.get(), (PushSettings) ((FileProvider2) this.quaternary).get(), (GlobalErrorHandler) this.tertiary.get(), (UserSession) this.quinary.get());
            case 3:
                // Also expects a FileProvider2 in quaternary, but the third constructor fixes kind
                // 2. Kind 3 therefore needs the first constructor with a FileProvider2 passed in
                // fourth place.
                return new SmsRequestViewModel((SchedulerProvider) this.primary.get(), (TwoFactorRepository) this.secondary.get(), (CountriesRepository) this.tertiary.get(), (LocaleProvider) ((FileProvider2) this.quaternary).get(), (GlobalTriggers) this.quinary.get());
            case 4:
                // Expects Config2 in quaternary and ProviderRef in quinary, types that no other
                // branch uses.
                return new InvestmentRepository((PortfolioApiClient) this.primary.get(), (UserSession) this.secondary.get(), (GlobalErrorHandler) this.tertiary.get(), (DistributionMapper) ((Config2) this.quaternary).get(), (StatsHelper) ((ProviderRef) this.quinary).get());
            default:
                // DistributionMapper here is the app.chart type, not the one imported for kind 4.
                return new InvestmentsTabMapper(CurrencyFormatProvider.createCurrencyFormatter(((CurrencyFormatProvider) this.quaternary).context), (RelativeDateFormatter) ((ServiceFactory) this.quinary).get(), (app.chart.DistributionMapper) this.primary.get(), (StringResources) this.secondary.get(), (AppConfig) this.tertiary.get());
        }
    }
}
