package invest.strategy.target;

import app.api.factory.ServiceFactory;
import app.factory.CurrencyFormatProvider;
import javax.inject.Provider;

public final class ChangeTargetComponent {
    public final Provider clientProvider;
    public final Provider storeProvider;
    public final Provider accountProvider;
    public final Provider repositoryProvider;
    public final Provider cacheProvider;
    public final ServiceFactory serviceFactory;
    public final CurrencyFormatProvider currencyFormatProvider;
    public final Provider dispatcherProvider;

    /**
     * Six of these parameters share the type Provider, so swapping any two still compiles. Keep the
     * order the callers use (FragmentInjector case 20: the context module before the amount
     * presenter's factory, as the cash-out sheet's dependencies take them).
     */
    public ChangeTargetComponent(Provider supplierProvider, Provider supplierProvider2, Provider supplierProvider3, Provider supplierProvider4, Provider supplierProvider5, CurrencyFormatProvider currencyFormatProvider, ServiceFactory serviceFactory, Provider supplierProvider6) {
        this.clientProvider = supplierProvider;
        this.storeProvider = supplierProvider2;
        this.accountProvider = supplierProvider3;
        this.repositoryProvider = supplierProvider4;
        this.cacheProvider = supplierProvider5;
        this.serviceFactory = serviceFactory;
        this.currencyFormatProvider = currencyFormatProvider;
        this.dispatcherProvider = supplierProvider6;
    }
}
