/*
 * Holds a single SupplierProvider in a final field.
 */
package app.holder;

import di.providers.SupplierProvider;

public final class Holder {
    public final SupplierProvider service;

    public Holder(SupplierProvider service) {
        this.service = service;
    }
}
