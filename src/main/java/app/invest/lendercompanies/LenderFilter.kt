/*
 * Narrows a list of lender companies for one user, with kind choosing the rule.
 */
package app.invest.lendercompanies

import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.data.invest.model.issuingNotes
import com.pritatec.data.user.model.UserDO
import com.pritatec.data.user.model.claimsAvailable
import com.pritatec.invest.strategy.network.model.automated.LenderCompaniesDO

private const val FILTER_LC_IDS = 0

internal class LenderFilter(
  private val user: UserDO,
  private val kind: Int,
) : (Any) -> List<LenderCompanyDO> {
  /**
   * Any kind other than 0 expects a plain lender list. The list comes back unchanged when the user
   * has claims available; otherwise only note-issuing lenders remain.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(input: Any): List<LenderCompanyDO> = when (kind) {
    // Kind 0 expects a LenderCompaniesDO wrapper and drops every lender whose id is in the user's
    // restricted list.
    FILTER_LC_IDS -> (input as LenderCompaniesDO).items
      .filter { lenderCompany -> lenderCompany.id !in user.restrictedLenderCompanies }

    else -> (input as List<LenderCompanyDO>)
        .takeIf { user.claimsAvailable }
        ?: input.filter { it.issuingNotes }
  }
}
