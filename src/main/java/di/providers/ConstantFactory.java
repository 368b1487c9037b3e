/*
 * Supplies one fixed value both as a provider and as a Lazy, and get returns the same object on
 * every call. kind 0 holds any object. kind 1 holds the result of Collections.unmodifiableMap over
 * a LinkedHashMap.
 */
package di.providers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import dagger.Lazy;

public final class ConstantFactory implements ScopedSupplier, Lazy {

    public final int kind;
    public final Object value;

    public ConstantFactory(Object instance) {
        this.kind = 0;
        this.value = instance;
    }

    public ConstantFactory(LinkedHashMap map) {
        this.kind = 1;
        this.value = Collections.unmodifiableMap(map);
    }

    /**
     * Overloads resolve by static type. instance is declared Object, so even a LinkedHashMap
     * passed here takes the kind 0 constructor and is returned without the unmodifiable wrapper.
     */
    public static ConstantFactory ofNonNull(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new ConstantFactory(instance);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.value;
            default:
                return (Map) this.value;
        }
    }
}
