package app.login;

import android.os.Parcelable;

import devconfig.DevConfigResult;

/**
 * Holds one lookup array indexed by DevConfigResult ordinal. Entries left unset stay 0.
 */
public abstract class LoginSwitchMappings {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Entry 0 gets case number 1 only if reading CREATOR succeeds.
        int[] mapping = new int[DevConfigResult.values().length];
        try {
            Parcelable.Creator<DevConfigResult> creator = DevConfigResult.CREATOR;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
