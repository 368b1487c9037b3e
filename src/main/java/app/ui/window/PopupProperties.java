/*
 * Turns a popup's focus, secure-flag and insets choices into WindowManager layout flags, stored in
 * windowFlags along with whether the policy is Inherit. equals and hashCode both cover all five
 * fields.
 */
package app.ui.window;

import android.view.WindowManager;

import account.security.VerificationHelpers;

import runtime.LoadingState;

public final class PopupProperties {
    public final int windowFlags;
    public final boolean inheritSecurePolicy;
    public final boolean focusable;
    public final boolean clippingEnabled;
    public final boolean usePlatformInsets;

    /**
     * Example: mask 1 gives FLAG_NOT_FOCUSABLE | FLAG_WATCH_OUTSIDE_TOUCH, while mask 0 gives only
     * FLAG_WATCH_OUTSIDE_TOUCH. Both use Inherit and platform insets, so no other flag is set.
     */
    public PopupProperties(int mask) {
        // Bit 0 of the mask makes the popup non-focusable.
        this((mask & 1) == 0, SecureFlagPolicy.Inherit, true);
    }

    public PopupProperties(boolean focusable, final SecureFlagPolicy securePolicy, boolean usePlatformInsets) {
        LoadingState insets = DelegateOwner.sharedState;

        int flags = (!focusable ? WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE : 0) |
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        // Only SecureOn adds FLAG_SECURE; Inherit and any other value add nothing.
        if (securePolicy == SecureFlagPolicy.SecureOn) {
            flags |= WindowManager.LayoutParams.FLAG_SECURE;
        }
        boolean inheritSecurePolicy = securePolicy == SecureFlagPolicy.Inherit;

        // The argument is negated in place, so passing false adds FLAG_LAYOUT_NO_LIMITS.
        usePlatformInsets = !usePlatformInsets;
        if (usePlatformInsets) {
            flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        }

        this.windowFlags = flags;
        this.inheritSecurePolicy = inheritSecurePolicy;
        // These three fields are set to true whatever the arguments are. Focusability and the
        // insets choice show up only in windowFlags.
        this.focusable = true;
        this.clippingEnabled = true;
        this.usePlatformInsets = true;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupProperties)) {
            return false;
        }
        PopupProperties popupProperties = (PopupProperties) obj;
        return this.windowFlags == popupProperties.windowFlags && this.inheritSecurePolicy == popupProperties.inheritSecurePolicy && this.focusable == popupProperties.focusable && this.clippingEnabled == popupProperties.clippingEnabled && this.usePlatformInsets == popupProperties.usePlatformInsets;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The Boolean.hashCode(false) term adds a constant; the five compared fields feed the
        // chain.
        return Boolean.hashCode(false) + VerificationHelpers.hashBoolean(VerificationHelpers.hashBoolean(VerificationHelpers.hashBoolean(VerificationHelpers.hashBoolean(this.windowFlags * 31, 31, this.inheritSecurePolicy), 31, this.focusable), 31, this.clippingEnabled), 31, this.usePlatformInsets);
    }
}
