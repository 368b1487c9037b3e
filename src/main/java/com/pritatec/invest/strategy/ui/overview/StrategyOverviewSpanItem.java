/*
 * A UiState base with no members. OverviewSpanSizeLookup gives every subclass two spans.
 */
package com.pritatec.invest.strategy.ui.overview;

public abstract class StrategyOverviewSpanItem extends UiState {
}
