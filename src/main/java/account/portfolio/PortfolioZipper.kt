/*
 * Combines six zipped portfolio results into one screen state. Arguments come in pairs of
 * PortfolioDO and PortfolioDetailsDO for TOTAL, CLAIMS and NOTES, in the order StatsHandler passes
 * its sources. The view model's mapper and account turn each pair into a tab.
 */
package account.portfolio

import app.chip.AccountType
import com.pritatec.data.account.model.investment.PortfolioDO
import com.pritatec.data.account.model.investment.PortfolioDetailsDO
import com.pritatec.data.user.model.UserDO

class PortfolioZipper(
    private val viewModel: PortfolioViewModel,
    private val userDO: UserDO
): Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any {
        val totalPortfolio = p1 as PortfolioDO
        val totalPortfolioDetails = p2 as PortfolioDetailsDO
        val claimsPortfolio = p3 as PortfolioDO
        val claimsPortfolioDetails = p4 as PortfolioDetailsDO
        val notesPortfolio = p5 as PortfolioDO
        val notesPortfolioDetails = p6 as PortfolioDetailsDO

        return with(viewModel) {
            when {
                // All three counts at zero yield the empty state DividerItem.INSTANCE.
                totalPortfolio.totalCount == 0 && claimsPortfolio.totalCount == 0 && notesPortfolio.totalCount == 0 -> DividerItem.INSTANCE
                // One empty side hides both extra tabs: total 5, claims 0 and notes 3 show the
                // TOTAL tab only, while total 0 with claims and notes above zero still shows all
                // three.
                claimsPortfolio.totalCount == 0 || notesPortfolio.totalCount == 0 -> InvestmentsContent(listOf(
                    mapper.createTab(account, AccountType.TOTAL, totalPortfolio, totalPortfolioDetails)
                ))
                else -> InvestmentsContent(listOf(
                    mapper.createTab(account, AccountType.TOTAL, totalPortfolio, totalPortfolioDetails),
                    mapper.createTab(account, AccountType.CLAIMS, claimsPortfolio, claimsPortfolioDetails),
                    mapper.createTab(account, AccountType.NOTES, notesPortfolio, notesPortfolioDetails)
                ))
            }
        }
    }
}
