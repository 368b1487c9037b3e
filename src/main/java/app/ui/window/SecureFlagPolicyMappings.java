/*
 * Switch table over SecureFlagPolicy in reverse order: slot 2 maps to 1, slot 1 maps to 2 and slot
 * 0 maps to 3, and any further slot maps to 0. Each store ignores a NoSuchFieldError.
 */
package app.ui.window;

public abstract class SecureFlagPolicyMappings {
    public static final int[] $EnumSwitchMapping$0;

    // Switch table indexed by enum ordinal.
    static {
        int[] mapping = new int[SecureFlagPolicy.values().length];
        try {
            SecureFlagPolicy policy = SecureFlagPolicy.Inherit;
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SecureFlagPolicy policy = SecureFlagPolicy.Inherit;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SecureFlagPolicy policy = SecureFlagPolicy.Inherit;
            mapping[0] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
