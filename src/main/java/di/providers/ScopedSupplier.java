/*
 * A SupplierProvider subtype with no members. ScopedProvider.of accepts only this type.
 */
package di.providers;

public interface ScopedSupplier extends SupplierProvider {}
