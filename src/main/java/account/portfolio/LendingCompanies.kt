/*
 * Like General, but adds a PieChart; createTab sets value to the number of lending-company
 * distribution entries.
 */
package account.portfolio

import com.pritatec.invest.stats.ui.breakdown.pager.StatsBreakdownPagerArgs

internal data class LendingCompanies(
    val title: String,
    val value: String,
    val pieChart: PieChart,
    val args: StatsBreakdownPagerArgs,
    val analyticsName: String,
)
