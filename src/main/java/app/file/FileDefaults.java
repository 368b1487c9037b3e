package app.file;

import di.providers.ScopedSupplier;
import kotlinx.coroutines.Dispatchers;

/**
 * The no-dependency provider of the dispatcher for blocking file and network work, which AppComponent
 * scopes to one instance (ioDispatcher).
 */
public abstract class FileDefaults {

    /** Created once, when the class loads. */
    public static final ScopedSupplier defaultValue = Dispatchers::getIO;
}
