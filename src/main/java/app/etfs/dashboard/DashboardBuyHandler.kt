/*
 * Handles two buy outcomes on the ETF dashboard, chosen by kind. Kind 0 shows a not-enough-funds
 * dialog whose action navigates to the add-funds destination, and any other kind shows a
 * confirmation popup whose confirm button opens the LanviLio screen with the given args.
 * Navigation runs only when the user taps, and the nav controller is looked up from composeView at
 * that moment.
 */
package app.etfs.dashboard

import androidx.compose.ui.platform.ComposeView
import app.common.actions.DismissAction
import app.popup.PopupButton
import app.popup.PopupHelper
import app.tabs.UiHelpers
import com.pritatec.etfs.ui.dashboard.EtfsDashboardFragment
import com.pritatec.etfs.ui.invest.buy.LanviLioArgs
import com.product.invest.ui.funds.NotEnoughFundsArgs

class DashboardBuyHandler(
    val fragment: EtfsDashboardFragment,
    val composeView: ComposeView,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val args = p1 as NotEnoughFundsArgs
            val context = fragment.requireContext()
            UiHelpers.showNotEnoughFundsDialog(context, args) { app.ui.common.NavigationActions.navController(composeView).navigate(R.id.action_etfs_dashboard_to_add_funds) }
            Unit
        }
        else -> {
            // Every kind other than 0 lands here, so the argument must be LanviLioArgs or the cast
            // throws.
            val buyArgs = p1 as LanviLioArgs
            val context = fragment.requireContext()
            val title = fragment.getString(2132017726)
            val message = fragment.getString(2132017725)
            val confirmText = fragment.requireContext().getString(2132018916)
            val confirmButton = PopupButton(confirmText) { app.ui.common.NavigationActions.navigate(app.ui.common.NavigationActions.navController(composeView), ActionEtfsDashboardToLanviLio(buyArgs)) }
            val cancelText = fragment.requireContext().getString(2132018944)
            val cancelAction = DismissAction(3)
            PopupHelper.showPopup(context, title, message, confirmButton, PopupButton(cancelText, cancelAction))
            Unit
        }
    }
}
