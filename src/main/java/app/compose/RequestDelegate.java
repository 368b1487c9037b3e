package app.compose;

import di.providers.SupplierProvider;

/**
 * The four providers that a screen's view-model factory builds from, in the order the component
 * hands them in (navigation first, then the screen's own three). The amount-input screens read
 * navigation, validation, their field resolver (ProviderRef kind 0) and strings from it.
 */
public final class RequestDelegate {
    public final SupplierProvider navigationProvider;
    public final SupplierProvider secondProvider;
    public final SupplierProvider thirdProvider;
    public final SupplierProvider fourthProvider;

    public RequestDelegate(SupplierProvider navigationProvider, SupplierProvider secondProvider, SupplierProvider thirdProvider, SupplierProvider fourthProvider) {
        this.navigationProvider = navigationProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }
}
