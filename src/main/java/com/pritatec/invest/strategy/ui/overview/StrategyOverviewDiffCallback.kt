package com.pritatec.invest.strategy.ui.overview

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of the strategy overview list. The first matching branch wins. Retry, empty and loading placeholders count
 * as the same row as the content that replaces them, so the row changes in place; their contents then differ in
 * type, so the row is rebound. Summary, custom, detail and chart rows compare only the fields they show.
 */
class StrategyOverviewDiffCallback : DiffUtil.ItemCallback<UiState>() {
    override fun areItemsTheSame(oldItem: UiState, newItem: UiState): Boolean = when (oldItem) {
        is RetryState -> newItem is ErrorState
        is RetryItemState -> newItem is ItemBase
        is EmptyItemState -> newItem is ItemBase
        is ItemState -> newItem is ItemState
        is StrategyOverviewFullSpanItem -> newItem is StrategyOverviewSpanItem
        is StrategyLoadingInvestedOnly -> newItem is ContentState
        is StrategyLoadingWithInvested -> newItem is ContentState
        is TitleLoadingAlt -> newItem is LoadingAltBase
        is TitleLoadingState -> newItem is LoadingBase
        is InvestmentSummaryItem -> newItem is InvestmentSummaryItem
        is StrategyCustomState -> newItem is StrategyCustomState
        is InvestmentDetailItem -> newItem is InvestmentDetailItem
        is ChartItem -> newItem is ChartItem
        is SwitchState -> newItem is SwitchState
        else -> oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: UiState, newItem: UiState): Boolean = when (oldItem) {
        is RetryState -> newItem is RetryState
        is StrategyOverviewFullSpanItem -> newItem is StrategyOverviewFullSpanItem
        is RetryItemState -> newItem is RetryItemState
        is EmptyItemState -> newItem is EmptyItemState
        is StrategyLoadingInvestedOnly -> newItem is StrategyLoadingInvestedOnly
        is StrategyLoadingWithInvested -> newItem is StrategyLoadingWithInvested
        is TitleLoadingAlt -> newItem is TitleLoadingAlt
        is TitleLoadingState -> newItem is TitleLoadingState
        is InvestmentSummaryItem -> newItem is InvestmentSummaryItem && oldItem.invested == newItem.invested &&
            oldItem.earned == newItem.earned && oldItem.target == newItem.target && oldItem.pending == newItem.pending
        is StrategyCustomState -> newItem is StrategyCustomState && oldItem.invested == newItem.invested && oldItem.target == newItem.target
        is InvestmentDetailItem -> newItem is InvestmentDetailItem && oldItem.titleRes == newItem.titleRes && oldItem.value == newItem.value
        is ChartItem -> newItem is ChartItem && oldItem.titleRes == newItem.titleRes && oldItem.value == newItem.value
        else -> oldItem == newItem
    }

    /** Only switch-to-switch updates get a payload (the bound row is reused); other rows are rebound in full. */
    override fun getChangePayload(oldItem: UiState, newItem: UiState): Any? =
        if (oldItem is SwitchState && newItem is SwitchState) Unit else super.getChangePayload(oldItem, newItem)
}
