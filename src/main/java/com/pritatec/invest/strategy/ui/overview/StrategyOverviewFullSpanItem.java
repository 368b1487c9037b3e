/*
 * A single shared row whose isSet flag is always true. As a StrategyOverviewSpanItem, it takes two
 * spans in OverviewSpanSizeLookup.
 */
package com.pritatec.invest.strategy.ui.overview;

import common.ItemFlag;

public final class StrategyOverviewFullSpanItem extends StrategyOverviewSpanItem implements ItemFlag {

    public static final StrategyOverviewFullSpanItem INSTANCE = new StrategyOverviewFullSpanItem();

    @Override // common.ItemFlag
    public final boolean isSet() {
        return true;
    }
}
