/*
 * Runs one of three actions through a single function object, picked by the integer kind. Kind 10
 * opens a document link using the captured dialog's context. Kind 14 navigates from a captured
 * deposit fragment to the screen for the chosen deposit option. Kind 20 passes a throwable to the
 * captured delegate's error handler. Both captured and the argument are cast to the types the
 * chosen kind expects, so a mismatched pairing fails with ClassCastException only when invoked.
 */
package com.pritatec.suitability.ui.group

import errorhandling.ErrorHandlingDelegate
import errors.ErrorHandler
import app.ui.state.DocsPresenter as DocsDialogFragment
import app.ui.state.UiEvent as DocumentLink
import links.openUrl
import androidx.navigation.fragment.NavHostFragment
import app.portfolio.compose.ActionDepositToDepositCard
import app.portfolio.compose.ActionDepositToDepositManual
import app.portfolio.compose.ActionDepositToPlaidLanding
import app.ui.common.NavigationActions
import com.pritatec.money.ui.deposit.DepositFragment
import depositoptions.CardDepositOption
import depositoptions.DepositOption
import depositoptions.ManualDepositOption
import depositoptions.PlaidDepositOption

/**
 * Holds several small callbacks in one class; [kind] selects which one runs on [invoke].
 */
class SuitabilityGroupCallback(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Any kind other than 10, 14 or 20 throws IllegalArgumentException naming the kind; for
     * example, kind 3 gives the message "SuitabilityGroupCallback kind 3".
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            10 -> {
                // The argument must be a DocumentLink, and only its url is used.
                val link = (o as DocumentLink).url
                // Opened as the sheet opens a tapped document itself (de.UiHelpers.openLink is not built yet).
                openUrl((captured as DocsDialogFragment).requireContext(), link)
                return Unit
            }
            14 -> {
                val option = o as DepositOption
                val fragment = captured as DepositFragment
                // Each branch looks up the nav controller from the captured fragment and navigates
                // with that option's own args to its matching deposit destination.
                when (option) {
                    is ManualDepositOption -> {
                        val navController = NavHostFragment.findNavController(fragment)
                        val manualArgs = option.args
                        NavigationActions.navigateSafely(navController, ActionDepositToDepositManual(manualArgs))
                    }
                    is PlaidDepositOption -> {
                        val navController = NavHostFragment.findNavController(fragment)
                        val plaidArgs = option.args
                        NavigationActions.navigateSafely(navController, ActionDepositToPlaidLanding(plaidArgs))
                    }
                    is CardDepositOption -> {
                        val navController = NavHostFragment.findNavController(fragment)
                        val cardArgs = option.args
                        NavigationActions.navigateSafely(navController, ActionDepositToDepositCard(cardArgs))
                    }
                }
                // Both link and deposit kinds give Unit back whatever branch ran.
                return Unit
            }
            20 -> {
                val error = o as Throwable
                // Unlike the other kinds, this returns handleError's own result to the caller
                // instead of Unit.
                return ((captured as ErrorHandlingDelegate).errorHandler as ErrorHandler).handleError(error)
            }
            // The other kinds, which nothing in the tree builds, stand in SuitabilityGroupCallbackOutlines.kt (not built).
            else -> throw IllegalArgumentException("SuitabilityGroupCallback kind $kind")
        }
    }
}
