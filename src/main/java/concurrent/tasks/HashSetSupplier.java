/*
 * Enum singleton Callable that returns a new, empty HashSet on every call, so callers never share
 * a set.
 */
package concurrent.tasks;

import java.util.HashSet;
import java.util.concurrent.Callable;

public enum HashSetSupplier implements Callable {
    INSTANCE;

    @Override
    public final Object call() {
        return new HashSet();
    }
}
