package app.view;

import di.providers.ScopedSupplier;
import kotlinx.coroutines.Dispatchers;

/**
 * The no-dependency provider of the main-thread dispatcher that view work runs on, which AppComponent
 * scopes to one instance (mainDispatcher).
 */
public abstract class ViewDefaults {

    /** Created once, when the class loads. */
    public static final ScopedSupplier defaultValue = Dispatchers::getMain;
}
