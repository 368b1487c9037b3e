package app.realestate

import androidx.navigation.fragment.findNavController
import app.binding6.StatsFragment
import com.pritatec.core.ui.recycler.textfield.percent.TextFieldPercentModel
import com.pritatec.data.model.InvestmentsDetailsType
import com.pritatec.invest.stats.ui.breakdown.StatsBreakdownArgs
import com.pritatec.invest.stats.ui.breakdown.pager.StatsBreakdownPagerArgs
import com.pritatec.invest.stats.ui.loanStatus.pager.ActionLoanStatusPagerToInvestStats

/**
 * The three-argument callbacks that several screens share, with kind naming the one to run. Kind 5
 * (the stats screen's investment row, `InvestmentStatusAdapter`) gets the row's title, details id
 * and details type and opens that status's breakdown for the fragment's portfolio, tab, currency,
 * stats type and account type. No caller builds another kind.
 */
class DashboardScreenMapper(private val target: Any, private val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        require(kind == 5) { "DashboardScreenMapper has no callback of kind $kind" }
        val fragment = target as StatsFragment
        val arguments = fragment.requireArguments()
        @Suppress("DEPRECATION")
        val breakdown = StatsBreakdownArgs(
            requireNotNull(arguments.getString("PORTFOLIO_ID")),
            requireNotNull(arguments.getParcelable<TextFieldPercentModel.Type>("TAB_TYPE")),
            third as InvestmentsDetailsType,
            second as String,
            first as String,
            requireNotNull(arguments.getString("CURRENCY")),
            fragment.statsType,
            fragment.chipButtonItem,
        )
        fragment.findNavController().navigate(ActionLoanStatusPagerToInvestStats(StatsBreakdownPagerArgs(first, breakdown)))
        return Unit
    }
}
