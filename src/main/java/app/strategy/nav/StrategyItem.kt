/*
 * Row data for one strategy: display strings for name, priority, invested and target, beside
 * status and progress models. It also holds args for the overview, nullable args for changing
 * priority, and a menu of destination items.
 */
package app.strategy.nav

import app.investment.status.InvestmentStatusModel
import com.pritatec.core.ui.progress.StrategyProgressModel
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewArgs
import com.pritatec.loans.ui.priority.ChangeLoansPriorityArgs

data class StrategyItem(
    val name: String,
    val priority: String,
    val status: InvestmentStatusModel,
    val invested: String,
    val target: String,
    val progress: StrategyProgressModel,
    val strategyOverviewArgs: StrategyOverviewArgs,
    val changePriorityArgs: ChangeLoansPriorityArgs?,
    val menu: List<DestinationItem>,
) {
    /**
     * Prints under the Strategy tag with every field in order; a new field must be added here by
     * hand to appear.
     */
    override fun toString(): String =
        "Strategy(name=$name, priority=$priority, status=$status, invested=$invested, target=$target, " +
            "progress=$progress, strategyOverviewArgs=$strategyOverviewArgs, " +
            "changePriorityArgs=$changePriorityArgs, menu=$menu)"
}
