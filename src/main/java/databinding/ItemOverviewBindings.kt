package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ContainerBinding
import app.databinding.CountBinding
import app.databinding.EmptyBinding
import app.databinding.EmptyStateBinding
import app.databinding.OverviewFooterBindingImpl
import app.databinding.OverviewHeaderBinding
import app.databinding.OverviewItemBinding
import app.databinding.OverviewSummaryBinding
import app.databinding.PieChartBinding
import app.databinding.PlainBinding
import app.databinding.PlainBindingImpl
import app.databinding.ProfitGraphBinding
import app.databinding.SingleButtonBinding
import app.databinding.StrategyButtonBinding
import app.databinding.StrategyDetailBinding
import app.databinding.StrategyOverviewAmlItemBinding
import app.databinding.StrategyOverviewBinding2
import app.databinding.StrategyProgressBinding
import app.databinding.StrategySummaryBinding
import com.pritatec.invest.strategy.R

// The strategy overview adapter's row inflaters, under the names it gives them. Each inflates the row
// layout of one overview item and hands back the binding class that the row's holder takes.

private fun <T : ViewDataBinding> inflateRow(layoutId: Int, inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): T =
    DataBindingUtil.inflate(inflater, layoutId, parent, attach)

/** The portfolio creation row (no item shows it). */
object ItemOverviewHeaderBinding {
    fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean): ContainerBinding = inflateRow(R.layout.strategy_overview_portfolio_creation, i, p, a)
}

/** The pie chart placeholder ([com.pritatec.invest.strategy.ui.overview.TitleLoadingState]). */
object ItemOverviewTitleLoadingBinding {
    fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean): OverviewHeaderBinding = inflateRow(R.layout.strategy_overview_pie_loading_item, i, p, a)
}

/** The statistics placeholder ([com.pritatec.invest.strategy.ui.overview.TitleLoadingAlt]). */
object ItemOverviewTitleLoadingAltBinding {
    fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean): CountBinding = inflateRow(R.layout.strategy_overview_statistics_loading_item, i, p, a)
}

/** The custom strategy's header placeholder. */
object ItemOverviewLoadingWithInvestedBinding {
    fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean): StrategySummaryBinding = inflateRow(R.layout.strategy_overview_header_custom_loading_item, i, p, a)
}

/** The header placeholder of the other strategies. */
object ItemOverviewLoadingInvestedOnlyBinding {
    fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean): OverviewSummaryBinding = inflateRow(R.layout.strategy_overview_header_loading_item, i, p, a)
}

/** A pie chart of the investment details. */
object ItemOverviewChartBinding {
    fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean): PieChartBinding = inflateRow(R.layout.strategy_overview_pie_item, i, p, a)
}

/** The profit graph. */
object ItemOverviewGraphBinding {
    fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean): ProfitGraphBinding = inflateRow(R.layout.strategy_overview_profit_graph_item, i, p, a)
}

/** The diversification warning. */
object ItemOverviewDiversificationBinding {
    fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean): StrategyOverviewBinding2 = inflateRow(R.layout.strategy_overview_diversify_item, i, p, a)
}

/** The custom strategy's header. */
object ItemOverviewCustomStateBinding {
    fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean): StrategyProgressBinding = inflateRow(R.layout.strategy_overview_header_custom_item, i, p, a)
}

/** The "add funds" row. */
object ItemOverviewEmptyBinding {
    fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean): SingleButtonBinding = inflateRow(R.layout.strategy_overview_no_funds_item, i, p, a)
}

/** The strategy's status message. */
object ItemOverviewCardBinding {
    fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean): StrategyButtonBinding = inflateRow(R.layout.strategy_overview_stop_resume_item, i, p, a)
}

/** The AML notice placeholder. */
object ItemOverviewFullSpanBinding {
    fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean): PlainBinding = inflateRow(R.layout.strategy_overview_aml_loading_item, i, p, a)
}

/** The AML notice. */
object ItemOverviewNotificationBinding {
    fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean): StrategyOverviewAmlItemBinding = inflateRow(R.layout.strategy_overview_aml_item, i, p, a)
}

/** The empty row that keeps the status slot. */
object ItemOverviewEmptyItemBinding {
    fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean): EmptyBinding = inflateRow(R.layout.strategy_overview_stop_resume_item_keeper, i, p, a)
}

/** The status placeholder. */
object ItemOverviewRetryItemBinding {
    fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean): EmptyStateBinding = inflateRow(R.layout.strategy_overview_stop_resume_item_loading, i, p, a)
}

/** One statistic of the investment details. */
object ItemOverviewDetailBinding {
    fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean): OverviewFooterBindingImpl = inflateRow(R.layout.strategy_overview_statistics_item, i, p, a)
}

/** The diversification placeholder. */
object ItemOverviewRetryBinding {
    fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean): PlainBindingImpl = inflateRow(R.layout.strategy_overview_diversify_loading_item, i, p, a)
}

/** The details / profit switch. */
object ItemOverviewSwitchBinding {
    fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean): OverviewItemBinding = inflateRow(R.layout.strategy_overview_profit_switch_item, i, p, a)
}

/** The header of the other strategies. */
object ItemOverviewSummaryBinding {
    fun inflate(i: LayoutInflater, p: ViewGroup?, a: Boolean): StrategyDetailBinding = inflateRow(R.layout.strategy_overview_header_item, i, p, a)
}
