package app.wiring;

import di.providers.SupplierProvider;

/**
 * The two providers that the dependency graph hands together to a screen's view-model factory
 * (navigation with sync, data source or gestures).
 */
public final class ProviderPair {
    public final SupplierProvider first;

    public final SupplierProvider second;

    public ProviderPair(SupplierProvider first, SupplierProvider second) {
        this.first = first;
        this.second = second;
    }
}
