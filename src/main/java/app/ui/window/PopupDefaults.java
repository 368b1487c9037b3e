/*
 * Default popup content, wrapping DashboardCallbacks.popupContentBlock.
 */
package app.ui.window;

import e0.p_2;

public abstract class PopupDefaults {
    public static final p_2 DefaultPopupContent = new p_2(false, -1131826196, DashboardCallbacks.popupContentBlock);
}
