/*
 * Builds a table indexed by PinState ordinal that maps ordinals 0 to 3 to the values 1 to 4.
 */
package account.security;

import android.os.Parcelable;

@SuppressWarnings("all")
public abstract class StateSwitchMap {
    /**
     * Any ordinal past 3 keeps the default 0; for example, a fifth constant maps to 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Writing slot 3 needs at least four PinState constants. With fewer, an uncaught
        // ArrayIndexOutOfBoundsException fails class initialization.
        int[] optionMapping = new int[PinState.values().length];
        try {
            // Each write sits in its own try, so a NoSuchFieldError skips only that one slot and
            // leaves it at 0, while later slots are still filled.
            Parcelable.Creator<PinState> creator = PinState.CREATOR;
            optionMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<PinState> creator = PinState.CREATOR;
            optionMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<PinState> creator = PinState.CREATOR;
            optionMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<PinState> creator = PinState.CREATOR;
            optionMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = optionMapping;
    }
}
