/*
 * Singleton UiHelpers subclass, built with 0 and shared through INSTANCE.
 */
package app.melvito.main;

import tabs.UiHelpers;

public final class LandingPlaceholder extends UiHelpers {
    public static final LandingPlaceholder INSTANCE = new LandingPlaceholder();

    public LandingPlaceholder() {
        super(0);
    }
}
