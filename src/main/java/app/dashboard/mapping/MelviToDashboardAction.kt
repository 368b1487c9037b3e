/*
 * Dispatches one-argument dashboard callbacks by an index fixed at construction. Index 0 builds
 * the dashboard view model, 1, 4 and 6 navigate with typed args, 2, 3 and the default case forward
 * notification events to the cash view model, and 5 and 7 show dialogs. Each branch casts p1 to
 * the type it expects, so a mismatched argument throws ClassCastException; only index 0 returns a
 * value other than Unit.
 */
package app.dashboard.mapping

import android.content.Context
import app.tabs.UiHelpers
import notification.ParcelableItem as NotificationInteractorHolderItem
import retry.RetryDelay
import app.ui.common.showConfirmationDialog
import app.ui.common.NavigationActions
import androidx.navigation.fragment.findNavController
import app.popup.PopupButton
import com.pritatec.cash.ui.MelviToArgs
import com.pritatec.cash.ui.dashboard.MelviToDashboardFragment
import com.pritatec.cash.ui.dashboard.MelviToDashboardFragmentArgs
import com.pritatec.cash.ui.transactions.MelviToTransactionsArgs
import com.product.invest.ui.ProductInvestArgs
import com.product.invest.ui.funds.NotEnoughFundsArgs
import ui.info.InfoModel

// One-argument callbacks of the dashboard screen, selected by [actionIndex].
class MelviToDashboardAction(
    val fragment: MelviToDashboardFragment,
    val actionIndex: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Any index outside 0 to 7, including negative ones, falls through to the else branch and
        // is treated as a string argument.
        return when (actionIndex) {
            // Builds the dashboard view model from the factory's providers. Each build gets a
            // fresh RetryDelay and the MelviToArgs from the fragment arguments.
            0 -> {
                // The argument must be the fragment's navigation args; their args property becomes
                // the last constructor argument below.
                val dashboardArgs = p1 as MelviToDashboardFragmentArgs
                // Throws ClassCastException unless the fragment's factory is a
                // MelviToDashboardViewModelFactory.
                val factory = fragment.viewModelFactory
                val melviToArgs: MelviToArgs = dashboardArgs.args
                // get() is called on every provider for each build; whether instances are shared
                // across builds depends on those providers.
                val providers = factory.providers
                MelviToDashboardViewModel(
                    providers.repositoryProvider.get(),
                    providers.interactorProvider.get(),
                    providers.notificationsProvider.get(),
                    providers.analyticsProvider.get(),
                    providers.configProvider.get(),
                    providers.dependenciesProvider.get(),
                    RetryDelay(),
                    melviToArgs
                )
            }

            1 -> {
                val investArgs = p1 as ProductInvestArgs
                // findNavController throws IllegalStateException unless the fragment sits inside a
                // NavHost, so this branch must run while the fragment is hosted there.
                val navController = findNavController(fragment)
                val directions = ActionMelviToDashboardToMelviToDeposit(investArgs)
                NavigationActions.navigate(navController, directions)
                Unit
            }

            2 -> {
                // Dismiss and collapse both act on the cash view model; p1 must be the parcelable
                // notification item.
                fragment.cashViewModel.value.dismissNotification(p1 as NotificationInteractorHolderItem)
                Unit
            }

            3 -> {
                fragment.cashViewModel.value.collapseNotification(p1 as NotificationInteractorHolderItem)
                Unit
            }

            4 -> {
                // Same navigation pattern as index 1 but with the withdraw action; both take
                // ProductInvestArgs, so only the index decides between deposit and withdraw.
                val investArgs = p1 as ProductInvestArgs
                val navController = findNavController(fragment)
                val directions = ToMelviToWithdrawAction(investArgs)
                NavigationActions.navigate(navController, directions)
                Unit
            }

            // The dialog's callback is MelviToDashboardCallback index 1, which navigates to the
            // add-funds action.
            5 -> {
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the callback fires.
                val fundsArgs = p1 as NotEnoughFundsArgs
                val context = fragment.requireContext()
                UiHelpers.showNotEnoughFundsDialog(
                    context,
                    fundsArgs,
                    MelviToDashboardCallback(fragment, 1)
                )
                Unit
            }

            6 -> {
                val transactionsArgs = p1 as MelviToTransactionsArgs
                val navController = findNavController(fragment)
                val directions = ActionMelviToDashboardToMelviToTransactions(transactionsArgs)
                NavigationActions.navigate(navController, directions)
                Unit
            }

            7 -> {
                val info = p1 as InfoModel
                // requireActivity likewise throws when the fragment is detached; the dialog is
                // built on the activity context.
                val context: Context = fragment.requireActivity()
                val title = info.title
                val message = info.message
                val buttonText = context.getString(2132018972)
                // One PopupButton labelled from the string resource is passed; the remaining
                // positional arguments are fixed, so every info click shows the same dialog shape
                // with only title and message changing.
                showConfirmationDialog(context, title, message, PopupButton(buttonText), null, true, null, false)
                Unit
            }

            else -> {
                // Here p1 must be a String, e.g. index 8 called with text; any other argument type
                // throws ClassCastException.
                fragment.cashViewModel.value.openNotification(p1 as String)
                Unit
            }
        }
    }
}
