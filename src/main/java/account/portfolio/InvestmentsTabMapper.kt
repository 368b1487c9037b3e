/*
 * Turns one account's portfolio data into a Tab of display-ready cards for a given AccountType.
 * createTab formats totals and averages into strings, turns distributions into counts and
 * pie-chart entries through DistributionMapper, and gives each card the navigation args its detail
 * screen needs. Every set of args gets the same account id, portfolio currency, StatsType.ACCOUNT
 * and accountType, so a detail screen opens filtered to the tab it came from. appConfig is read
 * only to decide whether a diversification score appears.
 */
package account.portfolio

import account.ui.mapping.RelativeDateFormatter
import app.chart.DistributionMapper
import app.chip.AccountType
import config.AppConfig
import app.invest.breakdown2.StatsType
import app.pritatec.support.CurrencyFormatter
import com.pritatec.core.ui.recycler.textfield.percent.TextFieldPercentModel
import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.account.model.investment.PortfolioDO
import com.pritatec.data.account.model.investment.PortfolioDetailsDO
import com.pritatec.data.account.model.investment.buyBackGuaranteePercent
import com.pritatec.data.account.model.investment.currentPercent
import com.pritatec.data.model.InvestmentsDetailsType
import com.pritatec.invest.stats.ui.breakdown.StatsBreakdownArgs
import com.pritatec.invest.stats.ui.breakdown.pager.StatsBreakdownPagerArgs
import com.pritatec.invest.stats.ui.loanStatus.pager.LoanStatusPagerArgs
import com.pritatec.loans.ui.investments.diversification.DiversificationScoreArgs
import theme.ResourceStringProvider
import theme.StringResources

/**
 * Holds no state beyond the injected collaborators, so createTab can be called repeatedly for
 * different account types. Each call resolves its strings again instead of caching them.
 */
class InvestmentsTabMapper(
    private val currencyFormatter: CurrencyFormatter,
    private val daysFormatter: RelativeDateFormatter,
    private val pieChartMapper: DistributionMapper,
    private val strings: StringResources,
    private val appConfig: AppConfig,
) {

    /**
     * Precondition: strings must be a ResourceStringProvider, otherwise the cast below throws
     * ClassCastException. Percentages go through CurrencyFormatter.formatPercent and amounts through
     * the injected currencyFormatter.
     */
    internal fun createTab(
        account: AccountDO,
        accountType: AccountType,
        portfolio: PortfolioDO,
        portfolioDetails: PortfolioDetailsDO,
    ): Tab {
        // Texts are resolved from string resource ids
        val stringProvider = strings as ResourceStringProvider
        // The lending-companies and countries cards show how many distribution entries exist, e.g.
        // four originators give "4", not an investment count. The lending-company pie counts
        // entries and uses a single color id. The status value is portfolio.currentPercent()
        // formatted as a percent, while its pie shows amounts, with colors chosen per status. Each
        // breakdown card resolves its title id three times: for the card, the pager and
        // StatsBreakdownArgs. Changing a card's text therefore means changing all three places.
        // All breakdown args use TextFieldPercentModel.Type.COUNT.
        return Tab(
            title = stringProvider.getString(
                when (accountType) {
                    // The when has no else branch, so adding a case to AccountType breaks
                    // compilation here until that case gets a title resource.
                    AccountType.TOTAL -> 2132018608
                    AccountType.CLAIMS -> 2132019013
                    AccountType.NOTES -> 2132019008
                }
            ),

            total = currencyFormatter.formatAmount(portfolio.totalAmount),
            investmentsCount = portfolio.totalCount.toString(),
            interestRate = General(
                title = stringProvider.getString(2132018304),
                value = CurrencyFormatter.formatPercent(portfolioDetails.averageInterestRate.average),
                args = StatsBreakdownPagerArgs(stringProvider.getString(2132018304),
                    StatsBreakdownArgs(
                        account.id,
                        TextFieldPercentModel.Type.COUNT,
                        InvestmentsDetailsType.AVG_INTEREST_RATE,
                        "",
                        stringProvider.getString(2132018304),
                        portfolio.totalAmount.currency,
                        StatsType.ACCOUNT,
                        accountType
                    )),
                analyticsName = "avg_interest_rate",
            ),
            remainingTerm = General(
                title = stringProvider.getString(2132018305),
                value = daysFormatter.formatDuration(portfolioDetails.averageRemainingTime.average.toInt()),
                args = StatsBreakdownPagerArgs(stringProvider.getString(2132018305),
                    StatsBreakdownArgs(
                        account.id,
                        TextFieldPercentModel.Type.COUNT,
                        InvestmentsDetailsType.AVG_REMAINING_TERM,
                        "",
                        stringProvider.getString(2132018305),
                        portfolio.totalAmount.currency,
                        StatsType.ACCOUNT,
                        accountType
                    )),
                analyticsName = "avg_remaining_term",
            ),
            lendingCompanies = LendingCompanies(
                title = stringProvider.getString(2132018314),
                value = portfolioDetails.loanOriginators.distribution.size.toString(),
                pieChart = PieChart(
                    data = pieChartMapper.toCountEntries(portfolioDetails.loanOriginators.distribution),
                    // color resource id
                    colors = listOf(2131099865)
                ),
                args = StatsBreakdownPagerArgs(stringProvider.getString(2132018314),
                    StatsBreakdownArgs(
                        account.id,
                        TextFieldPercentModel.Type.COUNT,
                        InvestmentsDetailsType.LENDING_COMPANIES,
                        "",
                        stringProvider.getString(2132018314),
                        portfolio.totalAmount.currency,
                        StatsType.ACCOUNT,
                        accountType
                    )),
                analyticsName = "lending_companies",
            ),
            status = Status(
                title = stringProvider.getString(2132018315),
                value = CurrencyFormatter.formatPercent(portfolio.currentPercent()),
                pieChart = PieChart(
                    data = pieChartMapper.toAmountEntries(portfolioDetails.investmentStatus.distribution),
                    colors = pieChartMapper.toStatusColorIds(portfolioDetails.investmentStatus.distribution)
                ),
                args = LoanStatusPagerArgs(
                    id = account.id,
                    currency = portfolio.totalAmount.currency,
                    statsType = StatsType.ACCOUNT,
                    chip = accountType,
                    badDebtAmount = portfolio.badDebtAmount,
                ),
                analyticsName = "investments_status",
            ),
            countries = General(
                title = stringProvider.getString(2132018312),
                value = portfolioDetails.countries.distribution.size.toString(),
                args = StatsBreakdownPagerArgs(stringProvider.getString(2132018312),
                    StatsBreakdownArgs(
                        account.id,
                        TextFieldPercentModel.Type.COUNT,
                        InvestmentsDetailsType.COUNTRIES,
                        "",
                        stringProvider.getString(2132018312),
                        portfolio.totalAmount.currency,
                        StatsType.ACCOUNT,
                        accountType
                    )),
                analyticsName = "countries",
            ),
            buyback = CurrencyFormatter.formatPercent(portfolio.buyBackGuaranteePercent()),
            diversification = if (appConfig.variant != "production") {
                // The check is a plain string comparison against "production": any other variant
                // value yields this card. Its value is fixed at 80 rather than derived from the
                // portfolio.
                DiversificationScore(
                    value = 80,
                    args = DiversificationScoreArgs(
                        account.id,
                    ),
                    analyticsName = "diversification_score",
                )
            } else {
                // Production builds get no diversification card, so readers of Tab.diversification
                // must handle null.
                null
            },
        )
    }
}
