/*
 * Turns a list of UiState rows for the strategy overview screen into RecyclerView rows, with one
 * layout and holder class per row kind. getItemViewType maps each row class to an integer view
 * type, and onCreateViewHolder maps that same integer to an inflated binding wrapped in a specific
 * holder, wiring click listeners once per holder. onBindViewHolder casts the holder back to that
 * class and puts the row on the binding. The three methods must agree: each view type returned for
 * a row needs a branch in onCreateViewHolder, and the holder built there must be the one the bind
 * cast expects. List diffing goes to a shared StrategyOverviewDiffCallback.
 */
package com.pritatec.invest.strategy.ui.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.pritatec.data.model.InvestmentsDetailsType
import databinding.ItemOverviewCardBinding
import databinding.ItemOverviewChartBinding
import databinding.ItemOverviewCustomStateBinding
import databinding.ItemOverviewDetailBinding
import databinding.ItemOverviewDiversificationBinding
import databinding.ItemOverviewEmptyBinding
import databinding.ItemOverviewEmptyItemBinding
import databinding.ItemOverviewFullSpanBinding
import databinding.ItemOverviewGraphBinding
import databinding.ItemOverviewHeaderBinding
import databinding.ItemOverviewLoadingInvestedOnlyBinding
import databinding.ItemOverviewLoadingWithInvestedBinding
import databinding.ItemOverviewNotificationBinding
import databinding.ItemOverviewRetryBinding
import databinding.ItemOverviewRetryItemBinding
import databinding.ItemOverviewSummaryBinding
import databinding.ItemOverviewSwitchBinding
import databinding.ItemOverviewTitleLoadingAltBinding
import databinding.ItemOverviewTitleLoadingBinding

/**
 * The six callbacks are called from click listeners installed in onCreateViewHolder; the Action
 * ones take no argument, and the Callback ones receive the model currently set on the clicked
 * row's binding.
 */
class StrategyOverviewAdapter(
        val depositClicked: StrategyOverviewAction,
        val diversifyClicked: StrategyOverviewCallback,
        val resumeClicked: StrategyOverviewAction,
        val onItemClicked: StrategyOverviewCallback,
        val onShowDetailsClicked: StrategyOverviewAction,
        val onShowProfitClicked: StrategyOverviewAction
) : ListAdapter<UiState, OverviewViewHolder2>(DIFF_CALLBACK) {

    // View types are the layout resource ids of the items
    override fun getItemViewType(position: Int): Int {
        // Every UiState subtype has its view type here; any other row is refused.
        return when (getItem(position)) {
            is TitleLoadingState            -> 2131558844
            is TitleLoadingAlt              -> 2131558842
            is StrategyLoadingWithInvested  -> 2131558845
            is StrategyLoadingInvestedOnly  -> 2131558843
            is ChartItem                    -> 2131558847
            is StrategyGraph                -> 2131558848
            is SwitchState                  -> 2131558851
            is InvestmentSummaryItem        -> 2131558850
            is DiversificationItem          -> 2131558852
            is StrategyCustomState          -> 2131558853
            is EmptyState                   -> 2131558846
            is ItemState                    -> 2131558839
            is StrategyOverviewFullSpanItem -> 2131558840
            is NotificationItem             -> 2131558854
            is EmptyItemState               -> 2131558856
            is RetryItemState               -> 2131558855
            is InvestmentDetailItem         -> 2131558837
            is RetryState                   -> 2131558838
            else                            -> throw IllegalArgumentException("Unexpected item: ${getItem(position)}")
        }
    }

    /**
     * Each branch inflates without attaching to the parent, since RecyclerView attaches the view
     * itself. An unknown view type throws IllegalArgumentException, so a new value in
     * getItemViewType needs a branch here as well.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverviewViewHolder2 {
        return when (viewType) {
            2131558849 -> ItemOverviewHeaderBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::OverviewMultiViewHolder)
            2131558844 -> ItemOverviewTitleLoadingBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::OverviewRowViewHolder)
            2131558842 -> ItemOverviewTitleLoadingAltBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::OverviewViewHolder)
            2131558845 -> ItemOverviewLoadingWithInvestedBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::ProgressViewHolder)
            2131558843 -> ItemOverviewLoadingInvestedOnlyBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::ChartViewHolder)
            2131558847 -> {
                ItemOverviewChartBinding.inflate(/* inflater = */ LayoutInflater.from(parent.context),
                                                 /* parent = */ parent,
                                                 /* attachToParent = */ false
                ).apply {
                    // Listeners are set once per holder and read the binding's viewModel at click
                    // time, so a recycled view reports the row bound to it last; the null check
                    // ignores clicks before the first bind.
                    container.setOnClickListener { viewModel?.let { onItemClicked.onAction(it) } }
                }.let(::OverviewHeaderViewHolder)
            }
            2131558848 -> ItemOverviewGraphBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::OverviewFooterViewHolder)
            2131558852 -> ItemOverviewDiversificationBinding.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* parent = */ parent,
                    /* attachToParent = */ false
            ).apply {
                rootLayout.setOnClickListener { viewModel?.let { diversifyClicked.onAction(it) } }
            }.let(::AgreementViewHolder)
            2131558853 -> ItemOverviewCustomStateBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::ButtonViewHolder)
            2131558846 -> {
                ItemOverviewEmptyBinding.inflate(/* inflater = */ LayoutInflater.from(parent.context),
                                                 /* parent = */ parent,
                                                 /* attachToParent = */ false
                ).apply {
                    // The empty state's button calls the deposit action without passing any row
                    // data.
                    actionButton.setOnClickListener { depositClicked.onAction() }
                }.let(::DocsViewHolder)
            }
            2131558839 -> {
                ItemOverviewCardBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                    .apply { actionButton.setOnClickListener { overview?.let { onItemClicked.onAction(it) } } }
                    .let(::OverviewCardViewHolder)
            }
            2131558840 -> ItemOverviewFullSpanBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::HeaderViewHolder)
            2131558854 -> {
                ItemOverviewNotificationBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                    .apply { actionButton.setOnClickListener { resumeClicked.onAction() } }
                    .let(::MenuItemViewHolder)
            }
            2131558856 -> ItemOverviewEmptyItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::OverviewMultiViewHolder)
            2131558855 -> ItemOverviewRetryItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::OverviewMultiViewHolder)
            2131558837 -> ItemOverviewDetailBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::OverviewNoticeViewHolder)
            2131558838 -> ItemOverviewRetryBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::FaqViewHolder)
            2131558851 -> ItemOverviewSwitchBinding.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* parent = */ parent,
                    /* attachToParent = */ false
            ).apply {
                // The two texts of the switch row fire separate actions, one for showing details
                // and one for showing profit.
                primaryText.setOnClickListener { onShowDetailsClicked.onAction() }
                secondaryText.setOnClickListener { onShowProfitClicked.onAction() }
            }.let(::OverviewChartViewHolder)
            2131558850 -> ItemOverviewSummaryBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::InfoViewHolder)
            else       -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }
    }

    /**
     * The casts rely on onCreateViewHolder having built the matching holder class for this row's
     * view type, and a mismatch throws ClassCastException. Rows with no branch that sets a model
     * still reach the pending-binding flush below.
     */
    override fun onBindViewHolder(holder: OverviewViewHolder2, position: Int) {
        val item = getItem(position)
        when (item) {
            is TitleLoadingState            -> {
                (holder as OverviewRowViewHolder).binding.model = item
            }
            is TitleLoadingAlt              -> {
                (holder as OverviewViewHolder).binding.model = item
            }
            is StrategyLoadingWithInvested  -> {
                (holder as ProgressViewHolder).binding.viewModel = item
            }
            is StrategyLoadingInvestedOnly  -> {
                (holder as ChartViewHolder).binding.viewModel = item
            }
            is ChartItem                    -> {
                with(holder as OverviewHeaderViewHolder) {
                    binding.viewModel = item
                    // The chart container is disabled for INVESTMENT_STATUS_CURRENT, so its click
                    // listener does not fire for that type. Any other type sets it back to
                    // enabled, which matters because a recycled holder may have been disabled by
                    // an earlier row.
                    binding.container.isEnabled = item.type != InvestmentsDetailsType.INVESTMENT_STATUS_CURRENT
                }
            }
            is StrategyGraph                -> {
                (holder as OverviewFooterViewHolder).binding.viewModel = item
            }
            is DiversificationItem          -> {
                (holder as AgreementViewHolder).binding.viewModel = item
            }
            is StrategyCustomState          -> {
                (holder as ButtonViewHolder).binding.viewModel = item
            }
            is EmptyState                   -> {
                (holder as DocsViewHolder).binding
            }
            is ItemState                    -> {
                (holder as OverviewCardViewHolder).binding.overview = item
            }
            is StrategyOverviewFullSpanItem -> {
                (holder as HeaderViewHolder).binding
            }
            is InvestmentDetailItem         -> {
                (holder as OverviewNoticeViewHolder).binding.model = item
            }
            is RetryState                   -> {
                (holder as FaqViewHolder).binding
            }
            is NotificationItem             -> {
                (holder as MenuItemViewHolder).binding.overview = item
            }
            is SwitchState                  -> {
                (holder as OverviewChartViewHolder).binding.viewModel = item
            }
            is InvestmentSummaryItem        -> {
                (holder as InfoViewHolder).binding.viewModel = item
            }
            else                            -> {
            }
        }
        // executePendingBindings applies the model set above right away instead of on the next
        // frame, so the row is measured and drawn with its own data rather than the content left
        // from a recycled view.
        holder.binding.executePendingBindings()
    }

    companion object {

        /**
         * The callback is held in the companion and passed to the ListAdapter constructor, so
         * every adapter instance shares this one object.
         */
        val DIFF_CALLBACK = StrategyOverviewDiffCallback()
    }
}
