/*
 * Maps each StrategyDO.Type ordinal to a switch case number: CUSTOM_PRIMARY 1, CUSTOM_SECONDARY 2,
 * others 0.
 */
package app.strategy.nav;

import com.pritatec.data.invest.model.StrategyDO;

public abstract class StrategyTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[StrategyDO.Type.values().length];
        // If a constant is absent at run time, the NoSuchFieldError is swallowed and its slot
        // stays 0.
        try {
            mapping[StrategyDO.Type.CUSTOM_PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[StrategyDO.Type.CUSTOM_SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
