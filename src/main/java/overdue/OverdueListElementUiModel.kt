/*
 * One overdue list row: company names, country, formatted amount and the OverdueCaseArgs carried
 * with it.
 */
package overdue

import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseArgs

data class OverdueListElementUiModel(
    val companyTitle: String,
    val companyLegalName: String,
    val countryCode: String,
    val moneyAmount: String,
    val args: OverdueCaseArgs
)
