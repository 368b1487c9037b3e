/*
 * Immutable holder that carries one SupplierProvider in a public final field.
 */
package app.melvito.filter;

import di.providers.SupplierProvider;

public final class FieldWrapper {
    public final SupplierProvider field;

    public FieldWrapper(final SupplierProvider field) {
        this.field = field;
    }
}
