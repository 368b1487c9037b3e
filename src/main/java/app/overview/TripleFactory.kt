/*
 * Packs three combined stream values into one result for RxJava combine and zip operators, with
 * kind choosing the input types. Kind 0 is StrategyViewModel's zip combiner, which takes the user,
 * notification list and strategy parameters in that order and passes them on to
 * StrategyFlowFunction case 5. Kind 2 alone builds creation arguments instead of a Triple.
 */
package app.overview

import app.loans.model.LoansSummaryDO
import com.pritatec.data.account.model.AccountOverviewDO
import com.pritatec.data.account.model.AccountResponseDO
import com.pritatec.data.account.model.returns.NetAnnualReturnDO
import com.pritatec.data.invest.model.StrategyDO
import com.pritatec.data.invest.model.StrategyParametersDO
import com.pritatec.data.model.OverdueCaseDO
import com.pritatec.data.model.OverdueGraphDO
import com.pritatec.data.model.OverdueTableDO
import com.pritatec.data.user.model.UserDO
import com.pritatec.invest.strategy.ui.automated.DradaNorCreationArgs
import com.pritatec.data.invest.model.InvestPortfolioStatus as PortfolioStatus
import com.pritatec.invest.strategy.ui.overview.SharedModel
import com.pritatec.product.config.network.model.ProductConfigDO

// Combines three values for the combine operators; kind selects the combination.
class TripleFactory(val kind: Int) : (Any?, Any?, Any?) -> Any? {
  /**
   * Each argument is cast to its kind's type, so a wrong type, or null for a non-null type, throws
   * here.
   */
  override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (this.kind) {
      0 -> Triple(first as UserDO, second as List<*>, third as StrategyParametersDO)
      1 -> Triple(first as LoansSummaryDO, second as NetAnnualReturnDO, third as UserDO)
      // Unlike the other kinds, this one returns DradaNorCreationArgs rather than a
      // Triple.
      2 -> {
          val user = first as UserDO
          val strategyParameters = second as StrategyParametersDO
          val accounts = third as AccountResponseDO
          // Passes the parameters' custom config, the account list and the fixed flags true and
          // false.
          DradaNorCreationArgs(strategyParameters.custom, user, accounts.accounts, true, false)
      }
      3 -> {
          Triple(first as SharedModel, second as PortfolioStatus, third as Boolean)
      }
      4 -> Triple(first as AccountOverviewDO, second as AccountResponseDO, third as StrategyDO)
      5 -> Triple(first as UserDO, second as List<*>, third as ProductConfigDO)
      else -> {
          // Covers kind 6 and any unlisted kind.
          Triple(first as OverdueGraphDO, second as OverdueTableDO, third as OverdueCaseDO)
      }
  }
}
