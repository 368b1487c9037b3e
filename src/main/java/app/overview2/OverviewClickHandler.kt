/*
 * Performs one overview-screen action per instance, chosen by the index fixed at construction.
 * Each branch casts the untyped argument to the type it needs. Branches navigate through the
 * fragment's nav controller, show a dialog, or pass notification changes to the currency view
 * model, and some track an analytics event first. Every branch returns Unit, and an argument of
 * the wrong type for the index throws ClassCastException.
 */
package app.overview2

import android.os.Bundle
import app.chooser.ChooserFragment
import com.pritatec.core.ui.chooser.ChooserDialogArgs
import com.pritatec.core.utils.ext.postDelayedSafely
import com.pritatec.money.keep.available.ui.KeepAvailableArgs
import com.pritatec.overview.ui.OverviewFragment
import com.pritatec.overview.ui.currency.statement.AccountStatementArgs
import androidx.navigation.fragment.findNavController
import common.navigateTo
import common.showConfirmationDialog
import ui.info.InfoModel
import notification.NotificationInteractor
import notification.ParcelableItem
import app.popup.PopupButton
import app.dispatch4.showCustomTab

class OverviewClickHandler(
    val fragment: OverviewFragment,
    val index: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (index) {
            0 -> {
                // p must be an OverviewNavigationState, and a subtype other than the two handled
                // here does nothing. Both handled paths wait 200 ms before they act.
                when (val navigationState = p as OverviewNavigationState) {
                    is LoansManualState -> fragment.postDelayedSafely(200L) { fragment.showCustomTab(navigationState.args) }
                    is MelviToRoute -> fragment.postDelayedSafely(200L) { fragment.findNavController().navigateTo(OverviewToMelviToAction(navigationState.args)) }
                }
                return Unit
            }
            1 -> {
                fragment.analytics.apply {
                    analyticsManager.track(null, "overview_account_statement_tapped")
                }
                // p must be AccountStatementArgs here, just as it must be KeepAvailableArgs for
                // index 3.
                fragment.findNavController().navigateTo(OverviewToAccountStatementDirections(p as AccountStatementArgs))
                return Unit
            }
            2 -> {
                // Smart-casts p to InfoModel for the dialog's title and message, so any other type
                // throws before the dialog is built.
                p as InfoModel
                val activity = fragment.requireActivity()
                activity.showConfirmationDialog(
                    p.title,
                    p.message,
                    PopupButton(activity.getString(R.string.get_it)),
                    null,
                    true,
                    null,
                    false,
                )
                return Unit
            }
            3 -> {
                fragment.analytics.apply {
                    analyticsManager.track(null, "overview_keep_available_tapped")
                }
                fragment.findNavController().navigateTo(OverviewToKeepAvailableDirections(p as KeepAvailableArgs))
                return Unit
            }
            // Indices 4–6 need currencyViewModel to be a NotificationInteractor; the
            // cast throws otherwise.
            4 -> {
                (fragment.currencyViewModel as NotificationInteractor).addDismissedId(p as String)
                return Unit
            }
            5 -> {
                (fragment.currencyViewModel as NotificationInteractor).dismissNotification(p as ParcelableItem)
                return Unit
            }
            6 -> {
                (fragment.currencyViewModel as NotificationInteractor).undismissNotification(p as ParcelableItem)
                return Unit
            }
            else -> {
                // Every index outside 0 to 6 reaches this branch, which expects ChooserDialogArgs.
                val data = p as ChooserDialogArgs
                // The list is copied into an ArrayList because putParcelableArrayList accepts only
                // that type.
                val argsList = ArrayList(data.list)
                val argsListType = data.type
                // Each call creates a new chooser dialog and shows it in the fragment's child
                // fragment manager.
                ChooserFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("KEY_CHOOSER_LIST", argsList)
                        putParcelable("KEY_CHOOSER_TYPE", argsListType)
                    }
                }.also { dialog ->
                    dialog.show(fragment.childFragmentManager, "CURRENCY_CHOOSER_DIALOG_FRAGMENT_TAG")
                }
                return Unit
            }
        }
    }
}
