/*
 * Builds, once at class load, a table that maps AccountType positions 0, 1 and 2 to case numbers
 * 1, 2 and 3; any other slot stays 0.
 */
package app.chip;

import android.os.Parcelable;

public abstract class ChipButtonSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AccountType.values().length];
        try {
            // Reading CREATOR first makes a missing field throw NoSuchFieldError, which is caught
            // below, so the write is skipped and the slot stays 0.
            Parcelable.Creator<AccountType> creator = AccountType.CREATOR;
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Parcelable.Creator<AccountType> creator = AccountType.CREATOR;
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Parcelable.Creator<AccountType> creator = AccountType.CREATOR;
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
