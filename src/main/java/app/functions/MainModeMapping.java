/*
 * Builds a lookup table sized to the number of ReferralTarget constants. Positions 0, 1 and 2 get
 * the values 1, 2 and 3, and any further positions stay 0.
 */
package app.functions;

public abstract class MainModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    // Maps ReferralTarget ordinals to the branch numbers of a when expression.
    static {
        int[] mapping = new int[ReferralTarget.values().length];
        // Each write has its own try, so a NoSuchFieldError from reading ReferralTarget.Main
        // leaves that entry at 0 while the other writes still run.
        try {
            ReferralTarget target = ReferralTarget.Main;
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ReferralTarget target = ReferralTarget.Main;
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ReferralTarget target = ReferralTarget.Main;
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        // Published only after all writes, so readers see the finished table.
        $EnumSwitchMapping$0 = mapping;
    }
}
