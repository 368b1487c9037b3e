/*
 * Pairs each card args type with a callback: StatsBreakdownPagerArgs for General and
 * LendingCompanies, LoanStatusPagerArgs for Status, DiversificationScoreArgs for the
 * diversification card; @JvmField exposes them as plain fields to Java.
 */
package account.portfolio

import com.pritatec.invest.stats.ui.breakdown.pager.StatsBreakdownPagerArgs
import com.pritatec.invest.stats.ui.loanStatus.pager.LoanStatusPagerArgs
import com.pritatec.loans.ui.investments.diversification.DiversificationScoreArgs

data class StatsClicks(
    @JvmField val onSeeStatsClick: (StatsBreakdownPagerArgs) -> Unit,
    @JvmField val onSeeLoanStatusClick: (LoanStatusPagerArgs) -> Unit,
    @JvmField val onDiversificationClick: (DiversificationScoreArgs) -> Unit,
)
