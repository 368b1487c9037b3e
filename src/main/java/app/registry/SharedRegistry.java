/*
 * Process-wide shared state: an AtomicInteger counter that starts at 0 and an EnumMap keyed by
 * RegistryKey constants. Both are static fields, so every caller sees the same instances.
 */
package app.registry;

import java.util.EnumMap;
import java.util.concurrent.atomic.AtomicInteger;

import keys.RegistryKey;

public abstract class SharedRegistry {
    public static final AtomicInteger nextId = new AtomicInteger(0);
    public static final EnumMap registry = new EnumMap(RegistryKey.class);
}
