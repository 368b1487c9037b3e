package invest.strategy.target;

import app.api.factory.ServiceFactory;
import app.factory.CurrencyFormatProvider;
import Ie.f_2;

public final class ChangeTargetComponent {
    public final f_2 clientProvider;
    public final f_2 storeProvider;
    public final f_2 accountProvider;
    public final f_2 repositoryProvider;
    public final f_2 cacheProvider;
    public final ServiceFactory serviceFactory;
    public final CurrencyFormatProvider currencyFormatProvider;
    public final f_2 dispatcherProvider;

    /**
     * Six of these parameters share the type f_2, so swapping any two still compiles. Keep the
     * order the callers use.
     */
    public ChangeTargetComponent(f_2 supplierProvider, f_2 supplierProvider2, f_2 supplierProvider3, f_2 supplierProvider4, f_2 supplierProvider5, ServiceFactory serviceFactory, CurrencyFormatProvider currencyFormatProvider, f_2 supplierProvider6) {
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
