package profitgraph

import app.account.distribution.MonthSelectedState
import app.account.distribution.NetAnnualReturn
import chart.ProfitChartModel
import period.ChartPeriod

/** What the profit graph shows: loading, its data, or an error with a retry. */
sealed interface ProfitGraphUiState

object ProfitGraphLoadingState : ProfitGraphUiState

/** The chart's model, the period it spans, and whether a new period is loading. */
data class ProfitGraphChart(
    val model: ProfitChartModel,
    val period: ChartPeriod,
    val isLoading: Boolean,
)

data class ProfitGraphDataState(
    val totalProfit: String,
    val netAnnualReturn: NetAnnualReturn,
    val monthSelected: MonthSelectedState,
    val chart: ProfitGraphChart,
    val onPeriodClick: (ChartPeriod) -> Unit,
) : ProfitGraphUiState

data class ProfitGraphErrorState(
    val message: String,
    val onRetryClick: () -> Unit,
) : ProfitGraphUiState
