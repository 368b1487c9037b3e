package app.melvito;

import di.providers.SupplierProvider;

/**
 * The three providers that a screen's view-model factory builds from, in the order the component hands them in
 * (mostly navigation first, then the screen's own two): the Smart Cash, ETF, Plaid, manual deposit, signup and
 * suitability factories hold one.
 */
public final class SignupController {
    public final SupplierProvider firstProvider;
    public final SupplierProvider secondProvider;
    public final SupplierProvider thirdProvider;

    public SignupController(SupplierProvider firstProvider, SupplierProvider secondProvider, SupplierProvider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }
}
