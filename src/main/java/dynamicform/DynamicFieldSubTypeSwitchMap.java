/*
 * Table indexed by DynamicFieldSubType ordinal, filled when the class loads: COUNTRY maps to 1 and
 * every other subtype to 0, as does COUNTRY itself if missing at run time.
 */
package dynamicform;

import com.pritatec.dynamic.forms.network.model.DynamicFieldSubType;

public abstract class DynamicFieldSubTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] subTypes = new int[DynamicFieldSubType.values().length];
        try {
            subTypes[DynamicFieldSubType.COUNTRY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = subTypes;
    }
}
