/*
 * Holds a single ComponentFactory2, built with 13 when the class loads.
 */
package app.melvito.confirm2;

import app.provider.ComponentFactory2;

public abstract class SuitabilityDefaults {

    public static final ComponentFactory2 DEFAULT;

    static {
        DEFAULT = new ComponentFactory2(13);
    }
}
