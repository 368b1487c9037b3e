package app.mapping;

import enums.EnumValues;

/**
 * Switch lookup table for the eight constants, indexed by ordinal.
 */
public abstract class ModeMapping {
    // Switch case index for each of the eight constants, by ordinal.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Needs at least eight values. Fewer would throw during static initialisation.
        int[] mapping = new int[EnumValues.values(8).length];
        mapping[0] = 1;
        mapping[1] = 2;
        // Ordinal 6 gets case 3, so case order does not follow ordinal order.
        mapping[6] = 3;
        mapping[2] = 4;
        mapping[3] = 5;
        mapping[4] = 6;
        mapping[5] = 7;
        mapping[7] = 8;
        $EnumSwitchMapping$0 = mapping;
    }
}
