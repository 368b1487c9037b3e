package app.provider;

import di.providers.ScopedSupplier;

/**
 * The no-dependency provider of this package's data-changes publisher (StrategyLazyHolder), which
 * AppComponent scopes to one instance and hands to the view models that publish or follow data changes.
 */
public abstract class ProviderDefaults {

    /** Created once, when the class loads. */
    public static final ScopedSupplier defaultValue = StrategyLazyHolder::new;
}
