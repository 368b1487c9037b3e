/*
 * Pairs two click callbacks, one taking an info model and one taking returns-details arguments.
 */
package app.account.distribution

import com.pritatec.loans.ui.returns.details.LoansReturnsDetailsArgs
import ui.info.InfoModel

data class ChartClicks(
    val onInfoClick: (InfoModel) -> Unit,
    val onSeeDetailsClick: (LoansReturnsDetailsArgs) -> Unit
)
