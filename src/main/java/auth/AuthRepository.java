package auth;

import di.providers.SupplierProvider;

/**
 * The eight providers that a screen's view-model factory builds from, in the order the component
 * hands them in (the PIN login screen, the strategy creation screen and the fragments of
 * FragmentInjectorFactory2 each pass their own), in the package its callers name.
 */
public final class AuthRepository {
    public final SupplierProvider first;
    public final SupplierProvider second;
    public final SupplierProvider third;
    public final SupplierProvider fourth;
    public final SupplierProvider fifth;
    public final SupplierProvider sixth;
    public final SupplierProvider seventh;
    public final SupplierProvider eighth;

    public AuthRepository(SupplierProvider first, SupplierProvider second, SupplierProvider third, SupplierProvider fourth,
            SupplierProvider fifth, SupplierProvider sixth, SupplierProvider seventh, SupplierProvider eighth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }
}
