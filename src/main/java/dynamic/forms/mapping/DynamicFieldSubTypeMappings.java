/*
 * Ordinal lookup for switches on DynamicFieldSubType. The STRING slot holds 1 and every other slot
 * holds 0. NoSuchFieldError is ignored if STRING is missing at runtime.
 */
package dynamic.forms.mapping;

import com.pritatec.dynamic.forms.network.model.DynamicFieldSubType;

public abstract class DynamicFieldSubTypeMappings {
    // Ordinal-to-branch table for switches over DynamicFieldSubType.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DynamicFieldSubType.values().length];
        try {
            mapping[DynamicFieldSubType.STRING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
