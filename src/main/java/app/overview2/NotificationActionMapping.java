/*
 * Builds a table at class load, indexed by NotificationAction ordinal: OPEN_RAF gives case 1,
 * OPEN_LINK case 2 and OPEN_SA case 3.
 */
package app.overview2;

import com.pritatec.data.user.model.notifications.NotificationAction;

// Maps NotificationAction ordinals to switch case numbers.
public abstract class NotificationActionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[NotificationAction.values().length];
        // Each entry has its own try, so a constant missing at runtime leaves only its own slot at
        // 0.
        try {
            iArr[NotificationAction.OPEN_RAF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NotificationAction.OPEN_LINK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NotificationAction.OPEN_SA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
