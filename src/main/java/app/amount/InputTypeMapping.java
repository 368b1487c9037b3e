package app.amount;

/** Ordinal lookup table used by switches over {@link InputFormat}. */
public abstract class InputTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the enum's current value count. Each slot is set in its own try, so a missing
        // constant leaves that slot at zero.
        int[] mapping = new int[InputFormat.values().length];
        try {
            InputFormat format = InputFormat.INTEGER;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            InputFormat format = InputFormat.INTEGER;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            InputFormat format = InputFormat.INTEGER;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            InputFormat format = InputFormat.INTEGER;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
