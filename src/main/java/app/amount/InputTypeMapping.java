/*
 * At class load, builds an int table sized to the number of NumberFormatType constants and writes
 * case labels 1 to 4 into positions 0 to 3 for switches to read.
 */
package app.amount;

/** Ordinal lookup table used by switches over {@link NumberFormatType}. */
public abstract class InputTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots that no write reaches stay 0, which a switch reading this table treats as no
        // matching case.
        int[] mapping = new int[NumberFormatType.values().length];
        // Each write has its own try, so a NoSuchFieldError from one constant lookup leaves the
        // other writes in place.
        try {
            NumberFormatType format = NumberFormatType.INTEGER;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            NumberFormatType format = NumberFormatType.INTEGER;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            NumberFormatType format = NumberFormatType.INTEGER;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            NumberFormatType format = NumberFormatType.INTEGER;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
