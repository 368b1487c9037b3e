/*
 * Creates one ComponentFactory2 when the class first loads and shares it through a static field.
 */
package app.defaults;

import app.provider.ComponentFactory2;

public abstract class CacheHolder {
    public static final ComponentFactory2 sharedCache;

    static {
        sharedCache = new ComponentFactory2(12);
    }
}
