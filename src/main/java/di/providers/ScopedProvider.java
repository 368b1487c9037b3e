/*
 * Memoizes a SupplierProvider so that get calls after the first stored result return that result
 * instead of calling it again, on any thread. The static helpers adapt arbitrary providers and
 * avoid wrapping a ScopedProvider twice. instance starts at the UNINITIALIZED sentinel, and
 * provider is released once a value is stored.
 */
package di.providers;

import javax.inject.Provider;
import dagger.Lazy;

public final class ScopedProvider implements SupplierProvider, Lazy {
    // Marks that no instance has been created yet.
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile SupplierProvider provider;

    public ScopedProvider(SupplierProvider provider) {
        this.provider = provider;
    }

    public static Lazy asLazy(Provider source) {
        // Any Provider is first viewed as a SupplierProvider through a method reference. One that
        // is already Lazy, such as ConstantFactory or ScopedProvider, is returned without a new
        // wrapper.
        SupplierProvider resolved = source instanceof SupplierProvider ? (SupplierProvider) source : (SupplierProvider) source::get;
        return resolved instanceof Lazy
                ? (Lazy) resolved
                : new ScopedProvider(resolved);
    }

    public static SupplierProvider of(ScopedSupplier scope) {
        return ensureScoped(scope);
    }

    /**
     * An existing ScopedProvider is returned as it is, so repeated calls never nest caches.
     */
    public static SupplierProvider ensureScoped(SupplierProvider provider) {
        return provider instanceof ScopedProvider
                ? provider
                : new ScopedProvider(provider);
    }

    @Override
    public final Object get() {
        // Fast path: once a value is stored, get costs one volatile read and takes no lock.
        Object cached = this.instance;
        if (cached == UNINITIALIZED) {
            synchronized (this) {
                cached = this.instance;
                if (cached == UNINITIALIZED) {
                    // The lock is reentrant. If the provider calls back into this get on the same
                    // thread, the inner call can store a value before this line returns.
                    Object resolved = this.provider.get();
                    Object existing = this.instance;
                    // A nested call that stored this same object is accepted, while a different
                    // object would mean two instances for one scope. A null result also counts as
                    // stored, because null differs from UNINITIALIZED.
                    if (existing != UNINITIALIZED && existing != resolved) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + existing + " & " + resolved + ". This is likely due to a circular dependency.");
                    }
                    this.instance = resolved;
                    // Clearing provider drops the reference to it. If provider.get threw above,
                    // neither field changes and the next get retries.
                    this.provider = null;
                    cached = resolved;
                }
            }
        }
        return cached;
    }
}
