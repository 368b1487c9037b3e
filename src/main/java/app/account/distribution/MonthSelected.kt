/*
 * Header values for the chosen month: formatted date, amount, optional growth and details
 * arguments.
 */
package app.account.distribution

import com.pritatec.loans.ui.returns.details.LoansReturnsDetailsArgs

data class MonthSelected(
    val date: String,
    val value: String,
    val growth: Growth?,
    val detailsArgs: LoansReturnsDetailsArgs
)
