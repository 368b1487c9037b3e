/*
 * Immutable value holding five context menu colors, each an unsigned long packed in a long, with
 * value-based equality, hashing and a readable toString. equals compares every color bit for bit,
 * hashCode folds all five into one int in field order, and toString lists each field by name.
 */
package app.ui3;

import kotlin.ULong;

import account.security.VerificationHelpers;

import app.graphics.BrushDefaults;

import app.format.ObjectHashing;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof ContextMenuColors)) {
            return false;
        }
        // Two instances are equal only when all five packed values match exactly.
        ContextMenuColors otherColors = (ContextMenuColors) other;
        int hash = BrushDefaults.hashSeed;
        return ULong.equals_impl0(this.backgroundColor, otherColors.backgroundColor) && ULong.equals_impl0(this.textColor, otherColors.textColor) && ULong.equals_impl0(this.iconColor, otherColors.iconColor) && ULong.equals_impl0(this.disabledTextColor, otherColors.disabledTextColor) && ULong.equals_impl0(this.disabledIconColor, otherColors.disabledIconColor);
    }

    public final int hashCode() {
        int result = BrushDefaults.hashSeed;
        // Starts from backgroundColor's hash times 31, then folds textColor, iconColor and
        // disabledTextColor in order with multiplier 31; disabledIconColor's hash is added last.
        int combined = VerificationHelpers.hashULong(VerificationHelpers.hashULong(VerificationHelpers.hashULong(ULong.hashCode_impl(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
        return ULong.hashCode_impl(this.disabledIconColor) + combined;
    }

    public final String toString() {
        // Each appendULongField call writes one value then the label of the next field, so the
        // labels stay one step ahead of the values.
        StringBuilder builder = new StringBuilder("ContextMenuColors(backgroundColor=");
        ObjectHashing.appendULongField(this.backgroundColor, ", textColor=", builder);
        ObjectHashing.appendULongField(this.textColor, ", iconColor=", builder);
        ObjectHashing.appendULongField(this.iconColor, ", disabledTextColor=", builder);
        ObjectHashing.appendULongField(this.disabledTextColor, ", disabledIconColor=", builder);
        // The last value has no following label, so it is written directly before the closing
        // parenthesis.
        builder.append((Object) BrushDefaults.ulongToString(this.disabledIconColor));
        builder.append(')');
        return builder.toString();
    }
}
