/*
 * Default content that the content state of DialogLayout starts with.
 */
package app.ui.window;

import e0.p_2;

public abstract class DialogDefaults {
    public static final p_2 DefaultDialogContent = new p_2(false, 210148896, DashboardCallbacks.dialogContentBlock);
}
