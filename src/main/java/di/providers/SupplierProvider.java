package di.providers;

import javax.inject.Provider;

/**
 * Adds no members to Provider. It is the common provider type in this package.
 */
public interface SupplierProvider extends Provider {
}
