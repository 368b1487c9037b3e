/*
 * Status card: value text, a PieChart, and LoanStatusPagerArgs instead of the breakdown pager
 * args.
 */
package account.portfolio

import com.pritatec.invest.stats.ui.loanStatus.pager.LoanStatusPagerArgs

internal data class Status(
    val title: String,
    val value: String,
    val pieChart: PieChart,
    val args: LoanStatusPagerArgs,
    val analyticsName: String,
)
