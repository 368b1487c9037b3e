package account.security;

import android.os.Parcelable;

import com.pritatec.sms.ui.validate.ValidateCodeMode;

/**
 * This class contains static int arrays for enum ordinal to int mapping
 * generated from an Enum as the key of a switch
 */
@SuppressWarnings("all")
public abstract class EnumSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The array is sized by values().length, so every ordinal has a slot and unwritten slots
        // stay 0. ValidateCodeMode needs at least three constants, or the uncaught
        // ArrayIndexOutOfBoundsException fails class initialization.
        int[] modeMapping = new int[ValidateCodeMode.values().length];
        try {
            Parcelable.Creator<ValidateCodeMode> creator = ValidateCodeMode.CREATOR;
            // Slot i holds case label i + 1. A NoSuchFieldError from reading CREATOR is swallowed
            // and leaves the slot at 0.
            modeMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<ValidateCodeMode> creator = ValidateCodeMode.CREATOR;
            modeMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<ValidateCodeMode> creator = ValidateCodeMode.CREATOR;
            modeMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = modeMapping;
        // Only two SecurityOption slots are filled here, while StateSwitchMap fills four.
        int[] optionMapping = new int[SecurityOption.values().length];
        try {
            Parcelable.Creator<SecurityOption> creator = SecurityOption.CREATOR;
            optionMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<SecurityOption> creator = SecurityOption.CREATOR;
            optionMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = optionMapping;
    }
}
