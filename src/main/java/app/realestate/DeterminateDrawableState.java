/*
 * Two distinct singleton instances of a UiComponents subclass that adds no members of its own.
 */
package app.realestate;

import app.ui.common.UiComponents;

public final class DeterminateDrawableState extends UiComponents {

    public static final DeterminateDrawableState primaryInstance = new DeterminateDrawableState();

    public static final DeterminateDrawableState secondaryInstance = new DeterminateDrawableState();
}
