package account.security;

import android.os.Parcelable;

import com.pritatec.data.user.model.AuthenticationAction;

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
        // stay 0. AuthenticationAction needs at least three constants, or the uncaught
        // ArrayIndexOutOfBoundsException fails class initialization.
        int[] modeMapping = new int[AuthenticationAction.values().length];
        try {
            Parcelable.Creator<AuthenticationAction> creator = AuthenticationAction.CREATOR;
            // Slot i holds case label i + 1. A NoSuchFieldError from reading CREATOR is swallowed
            // and leaves the slot at 0.
            modeMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<AuthenticationAction> creator = AuthenticationAction.CREATOR;
            modeMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<AuthenticationAction> creator = AuthenticationAction.CREATOR;
            modeMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = modeMapping;
        // Only two PinState slots are filled here, while StateSwitchMap fills four.
        int[] optionMapping = new int[PinState.values().length];
        try {
            Parcelable.Creator<PinState> creator = PinState.CREATOR;
            optionMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<PinState> creator = PinState.CREATOR;
            optionMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = optionMapping;
    }
}
