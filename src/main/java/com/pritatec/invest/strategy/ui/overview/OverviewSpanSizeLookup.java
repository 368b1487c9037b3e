package com.pritatec.invest.strategy.ui.overview;

import recycler.SpanLookup;

public final class OverviewSpanSizeLookup extends SpanLookup {

    public final StrategyOverviewFragment fragment;

    /**
     * Bound to one fragment and reads its adapter on every call.
     */
    public OverviewSpanSizeLookup(StrategyOverviewFragment strategyOverviewFragment) {
        super(1);
        this.fragment = strategyOverviewFragment;
    }

    // Full-width item types take two spans, all others one.
    @Override
    public final int spanSizeAt(int position) {
        // Casts assume the adapter value is an OverdueItem and its items are UiState; anything
        // else throws ClassCastException.
        UiState uiState = (UiState) ((OverdueItem) this.fragment.adapter.getValue()).getItem(position);
        return ((uiState instanceof ToggleBase) || (uiState instanceof ItemBase) || (uiState instanceof ContentState) || (uiState instanceof StrategyOverviewSpanItem) || (uiState instanceof EmptyState) || (uiState instanceof ErrorState)) ? 2 : 1;
    }
}
