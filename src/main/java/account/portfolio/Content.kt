/*
 * Defines the InvestmentsState variant that carries the portfolio tabs to show, one Tab per list
 * entry. A companion value supplies a complete Content whose single Tab is built from fixed
 * literal texts instead of values produced by InvestmentsTabMapper.
 */
package account.portfolio

import com.pritatec.invest.stats.ui.breakdown.pager.StatsBreakdownPagerArgs
import com.pritatec.invest.stats.ui.loanStatus.pager.LoanStatusPagerArgs
import com.pritatec.loans.ui.investments.diversification.DiversificationScoreArgs

/**
 * As a data class, equality, hashCode and copy depend on tabs alone, so two Content values holding
 * equal tab lists compare equal.
 */
internal data class Content(
    val tabs: List<Tab>,
) : InvestmentsState() {

    companion object {
        /**
         * Holds one Tab with both pie charts empty, navigation args taken from each args type's
         * own fake value and a DiversificationScore of 16, so here diversification is non-null
         * whatever the build variant.
         */
        val fake = Content(
            listOf(
                Tab(
                    title = "Total",
                    total = "€ 2 674.08",
                    investmentsCount = "9",
                    interestRate = General(
                        "Avg. Interest Rate",
                        "9,73%",
                        StatsBreakdownPagerArgs.fake,
                        "name"
                    ),
                    remainingTerm = General(
                        "Avr Remaining Term Section",
                        "7m. 12d.",
                        StatsBreakdownPagerArgs.fake,
                        "name"
                    ),
                    lendingCompanies = LendingCompanies(
                        "Lending companies",
                        "28",
                        PieChart(
                            data = listOf(),
                            colors = listOf(),
                        ),
                        StatsBreakdownPagerArgs.fake,
                        "name"
                    ),
                    status = Status(
                        "Lending companies",
                        "85.3%",
                        PieChart(
                            data = listOf(),
                            colors = listOf(),
                        ),
                        LoanStatusPagerArgs.fake,
                        "name"
                    ),
                    countries = General(
                        "Countries",
                        "20",
                        StatsBreakdownPagerArgs.fake,
                        "name"
                    ),
                    buyback = "100%",
                    diversification = DiversificationScore(
                        16,
                        DiversificationScoreArgs("fake account id"),
                        "name"
                    )
                )
            )
        )
    }
}
