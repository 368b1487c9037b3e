/*
 * Immutable pair of SupplierProvider references, first and second, fixed at construction.
 */
package app.bonds2;

import di.providers.SupplierProvider;

public final class BondsFlowPair {
    public final SupplierProvider first;
    public final SupplierProvider second;

    public BondsFlowPair(SupplierProvider first, SupplierProvider second) {
        this.first = first;
        this.second = second;
    }
}
