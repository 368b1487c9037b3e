/*
 * Builds a table from SelectionType ordinals to switch case numbers, sized to the enum's value
 * count.
 */
package account.portfolio;

import android.os.Parcelable;

import model.SelectionType;

public abstract class WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots that no step below sets stay 0, which matches no case.
        int[] mapping = new int[SelectionType.values().length];
        try {
            Parcelable.Creator<SelectionType> creator = SelectionType.CREATOR;
            // Each slot is set in its own try block, so a NoSuchFieldError skips only that slot;
            // ordinal 0 maps to 1.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<SelectionType> creator = SelectionType.CREATOR;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<SelectionType> creator = SelectionType.CREATOR;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
