package account.portfolio

import com.pritatec.invest.stats.ui.breakdown.pager.StatsBreakdownPagerArgs
import com.pritatec.invest.stats.ui.loanStatus.pager.LoanStatusPagerArgs
import com.pritatec.loans.ui.investments.diversification.DiversificationScoreArgs

/**
 * Callbacks for the three tap targets; each receives the args already built into the tapped model.
 */
internal data class Clicks(
    val onSeeStatsClick: (StatsBreakdownPagerArgs) -> Unit,
    val onSeeLoanStatusClick: (LoanStatusPagerArgs) -> Unit,
    val onDiversificationClick: (DiversificationScoreArgs) -> Unit,
)
