/*
 * Holds four SupplierProvider references named primary to quaternary. The constructor sets them
 * once and they are read through public final fields. Nothing is checked, so null values are
 * stored as given.
 */
package com.pritatec.sms.ui.validate;

import di.providers.SupplierProvider;

public final class ValidateCodeDependencies {

    public final SupplierProvider primary;
    public final SupplierProvider secondary;
    public final SupplierProvider tertiary;
    public final SupplierProvider quaternary;

    public ValidateCodeDependencies(
            SupplierProvider primary,
            SupplierProvider secondary,
            SupplierProvider tertiary,
            SupplierProvider quaternary
    ) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }
}
