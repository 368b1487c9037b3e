/*
 * Immutable set of five dialog settings. The no-argument constructor sets the four booleans to
 * true and the policy to SecureFlagPolicy.Inherit. equals and hashCode both use all five fields.
 */
package app.ui.window;

import account.security.VerificationHelpers;

public final class DialogProperties {
    public final boolean closable;
    public final boolean closableOutside;
    public final SecureFlagPolicy securePolicy;
    public final boolean defaultWidth;
    public final boolean fitsWindow;

    public DialogProperties() {
        SecureFlagPolicy inherit = SecureFlagPolicy.Inherit;
        this.closable = true;
        this.closableOutside = true;
        this.securePolicy = inherit;
        this.defaultWidth = true;
        this.fitsWindow = true;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogProperties)) {
            return false;
        }
        DialogProperties dialogProperties = (DialogProperties) obj;
        // securePolicy is compared with ==, which is exact for enum constants.
        return this.closable == dialogProperties.closable && this.closableOutside == dialogProperties.closableOutside && this.securePolicy == dialogProperties.securePolicy && this.defaultWidth == dialogProperties.defaultWidth && this.fitsWindow == dialogProperties.fitsWindow;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in the order closable, closableOutside, securePolicy, defaultWidth,
        // fitsWindow, passing 31 to each hashBoolean step.
        return Boolean.hashCode(this.fitsWindow) + VerificationHelpers.hashBoolean((this.securePolicy.hashCode() + VerificationHelpers.hashBoolean(Boolean.hashCode(this.closable) * 31, 31, this.closableOutside)) * 31, 31, this.defaultWidth);
    }
}
