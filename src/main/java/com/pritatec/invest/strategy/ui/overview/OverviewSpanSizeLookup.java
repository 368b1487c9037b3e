/*
 * Tells a grid how many spans each overview row takes, by reading that row's UiState from the
 * fragment's adapter at the requested position.
 */
package com.pritatec.invest.strategy.ui.overview;

import recycler.SpanLookup;

public final class OverviewSpanSizeLookup extends SpanLookup {

    /**
     * Read on every spanSizeAt call, so span sizes follow the adapter's current list.
     */
    public final StrategyOverviewFragment fragment;

    public OverviewSpanSizeLookup(StrategyOverviewFragment strategyOverviewFragment) {
        super(1);
        this.fragment = strategyOverviewFragment;
    }

    // Full-width item types take two spans, all others one.
    @Override
    public final int spanSizeAt(int position) {
        // The fragment's adapter holds UiState rows.
        UiState uiState = this.fragment.getAdapter().getValue().getCurrentList().get(position);
        // StrategyOverviewFullSpanItem gets 2 through its StrategyOverviewSpanItem parent.
        return ((uiState instanceof ToggleBase) || (uiState instanceof ItemBase) || (uiState instanceof ContentState) || (uiState instanceof StrategyOverviewSpanItem) || (uiState instanceof EmptyState) || (uiState instanceof ErrorState)) ? 2 : 1;
    }
}
