/*
 * Maps each LCAdvancedFilterType constant, by ordinal, to a switch case number from 1 to 5;
 * constants not listed keep 0, which matches no case.
 */
package app.filter.binding;

import com.pritatec.data.invest.model.LCAdvancedFilterType;

public abstract class FilterTypeMapping {
    // Switch case index for each advanced filter type.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from the enum at run time. Each store is guarded by NoSuchFieldError,
        // so a constant absent at run time leaves its slot at 0 instead of failing class
        // initialisation.
        int[] mapping = new int[LCAdvancedFilterType.values().length];
        try {
            mapping[LCAdvancedFilterType.BORROWER_APR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LCAdvancedFilterType.INITIAL_LTV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LCAdvancedFilterType.LTV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LCAdvancedFilterType.LOAN_TYPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LCAdvancedFilterType.BUYBACK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
