package di.providers;

import di.core.Provider2;

/**
 * Adds no members to Provider2. It is the common provider type in this package.
 */
public interface SupplierProvider extends Provider2 {
}
