/*
 * Table from InvestPortfolioStatus ordinal to a switch case number: ACTIVE maps to 1, STOPPED to
 * 2, and any other constant to 0.
 */
package com.pritatec.invest.strategy.ui.overview;

import com.pritatec.data.invest.model.InvestPortfolioStatus;

public abstract class StatusSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[InvestPortfolioStatus.values().length];
        // Catching NoSuchFieldError lets class setup finish if that constant is absent from the
        // enum at run time.
        try {
            mapping[InvestPortfolioStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[InvestPortfolioStatus.STOPPED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
