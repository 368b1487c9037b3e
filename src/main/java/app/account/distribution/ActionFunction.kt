package app.account.distribution

import app.chart6.ChartMode
import app.loans.model.LoansSummaryDO
import com.pritatec.data.account.model.distribution.time.ProfitTimeDistributionDO
import com.pritatec.data.account.model.returns.NetAnnualReturnDO
import java.util.Date

// Several lambdas share this class; classId selects which one runs.
class ActionFunction(
    val receiver: Any?,
    val date: Any?,
    val portfolio: Any?,
    val returnDisplay: Any?,
    val distribution: Any?,
    val classId: Int
) : Function1<Any?, Any?> {

    /**
     * p1 and every field are cast to the types of the branch chosen by classId, so a mismatch
     * throws ClassCastException. Only kind 0 (the loans return content for a month) is built here.
     */
    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> {
                val monthSelected = p1 as Date
                val viewModel = receiver as DistributionViewModel
                val state = viewModel.mutableState.value as LoansFilterValue
                val chartMode = date as ChartMode?
                if (state is LoansReturnContent) {
                    val chart = state.chart
                    // Start-date analytics fire only when the shown content is for the same chart
                    // mode and is not loading, so a month picked while data loads is not tracked.
                    if (chart.mode == chartMode && !chart.loading24) {
                        viewModel.analytics.onStartDateSelected(monthSelected)
                    }
                }
                // Both distribution and chartMode must be non-null. Otherwise the !! below throws
                // NullPointerException, after the analytics call above has already run.
                val profitDistribution = distribution as ProfitTimeDistributionDO?
                val selectedDistribution = profitDistribution!!
                val selectedChartMode = chartMode!!
                val primaryFormatter = viewModel.primaryFormatter.value
                val secondaryFormatter = viewModel.secondaryFormatter.value
                val mapper = viewModel.mapper
                val loansSummary = portfolio as LoansSummaryDO
                val netAnnualReturn = returnDisplay as NetAnnualReturnDO
                mapper.createChartUiState(
                    viewModel.account,
                    loansSummary,
                    netAnnualReturn,
                    selectedDistribution,
                    false,
                    selectedChartMode,
                    primaryFormatter as (ChartMode) -> Unit,
                    monthSelected,
                    secondaryFormatter as (Date?) -> Unit
                )
            }
            // Kinds 1 to 5 and the account overview branch stand in ActionFunctionOutlines.kt.
            else -> Unit
        }
    }
}
