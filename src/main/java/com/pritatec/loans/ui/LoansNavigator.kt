/*
 * A click callback that turns a destination code into an analytics call and a navigation action on
 * the ComposeView's NavController. Codes 0, 1 and 2 open returns details, overdue and pending
 * payments, and any other code opens manage portfolios. Each branch casts args before it logs or
 * navigates, so passing args of the wrong type throws ClassCastException and nothing is logged.
 */
package com.pritatec.loans.ui

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.ui.common.navigateTo
import com.pritatec.loans.ui.invest.LoansManagePortfoliosArgs
import com.pritatec.loans.ui.returns.details.LoansReturnsDetailsArgs
import com.pritatec.problem.payments.overdue.ui.OverdueArgs
import com.pritatec.problem.payments.pending.PendingPaymentsArgs

// destination selects which argument type this callback receives and where it navigates
internal class LoansNavigator(
    private val fragment: LoansFragment,
    private val view: ComposeView,
    private val destination: Int,
) : (Any) -> Unit {
    override fun invoke(args: Any) {
        when (destination) {
            0 -> {
                args as LoansReturnsDetailsArgs
                // Returns details reports the selected month through onEndDateSelected instead of
                // a fixed event name.
                fragment.analytics.onEndDateSelected(args.month)
                view.findNavController().navigateTo(ActionLoansToLoansReturnsDetails(args))
            }
            1 -> {
                args as OverdueArgs
                fragment.analytics.analyticsManager.logEvent(null, "loans_overdue_tapped")
                view.findNavController().navigateTo(ActionLoansToOverdue(args))
            }
            2 -> {
                args as PendingPaymentsArgs
                fragment.analytics.analyticsManager.logEvent(null, "loans_pending_payments_tapped")
                view.findNavController().navigateTo(LoansToPendingPaymentsDirections(args))
            }
            else -> {
                // This catch-all branch handles every remaining code, such as 3 or -1, as manage
                // portfolios.
                args as LoansManagePortfoliosArgs
                fragment.analytics.analyticsManager.logEvent(null, "loans_manage_portfolios_tapped")
                view.findNavController().navigateTo(ActionLoansToLoansManagePortfolios(args))
            }
        }
    }
}
