package compat;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * ViewCompat's accessibility-action calls in the steps the pager's action update takes them: remove an action,
 * tell the accessibility services that the view changed, put an action with its command back.
 */
public abstract class ViewAccess {

    public static void removeAction(View view, int actionId) {
        ViewCompat.removeAccessibilityAction(view, actionId);
    }

    /** Reports a change of the view's accessibility state (changeType 0: undefined) while a service listens. */
    public static void notifyChanged(View view, int changeType) {
        AccessibilityManager manager =
                (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        ViewParent parent = view.getParent();
        if (manager == null || !manager.isEnabled() || parent == null) {
            return;
        }
        try {
            parent.notifySubtreeAccessibilityStateChanged(view, view, changeType);
        } catch (AbstractMethodError e) {
            // A parent that does not implement the call has nothing to tell.
        }
    }

    public static void replaceAction(View view, AccessibilityActionCompat action, AccessibilityViewCommand command) {
        ViewCompat.replaceAccessibilityAction(view, action, null, command);
    }
}
