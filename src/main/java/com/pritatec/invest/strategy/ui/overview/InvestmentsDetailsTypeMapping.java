/*
 * Builds, once at class load, a table from each InvestmentsDetailsType ordinal to a case number
 * from 1 to 4. Constants not listed keep 0.
 */
package com.pritatec.invest.strategy.ui.overview;

import com.pritatec.data.model.InvestmentsDetailsType;

/* Maps InvestmentsDetailsType ordinals to switch case numbers. */
public abstract class InvestmentsDetailsTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[InvestmentsDetailsType.values().length];
        // NoSuchFieldError is swallowed, so a constant missing from the enum at run time just
        // skips its entry instead of failing class initialization.
        try {
            mapping[InvestmentsDetailsType.LENDING_COMPANIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[InvestmentsDetailsType.AVG_INTEREST_RATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[InvestmentsDetailsType.AVG_REMAINING_TERM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[InvestmentsDetailsType.INVESTMENT_STATUS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
