/*
 * Handles screen events for LanviLioFragment by integer code, each taking one untyped argument: 0
 * clears the view model error, 1 submits an amount string, 2 shows an InfoModel in a confirmation
 * dialog, and any other code opens the confirmation screen for a Currency. Code 1 chains into that
 * last branch by building a handler with code 3 for the currency that submitAmount passes to its
 * callback.
 */
package com.pritatec.etfs.ui.invest.buy

import androidx.navigation.fragment.findNavController
import com.pritatec.data.common.model.Currency
import com.pritatec.etfs.ui.invest.buy.confirm.LanviLioConfirmationArgs
import app.ui.common.navigateSafely as navigateSafe
import common.showConfirmationDialog
import app.popup.PopupButton
import app.compose.DepositViewModel
import ui.info.InfoModel

internal class LanviLioEventHandler(
    private val action: Int,
    private val fragment: LanviLioFragment
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (action) {
        0 -> {
            (fragment.viewModel as DepositViewModel).clearError()
        }

        1 -> {
            (fragment.viewModel as DepositViewModel).submitAmount(p1 as String) { currency ->
                LanviLioEventHandler(3, fragment).invoke(currency)
            }
        }

        2 -> {
            val model = p1 as InfoModel
            val activity = fragment.requireActivity()
            activity.showConfirmationDialog(
                model.title,
                model.message,
                PopupButton(activity.getString(2132018972)),
                null,
                true,
                null,
                false
            )
        }

        else -> {
            val currency = p1 as Currency
            // Read at navigation time, so the confirmation screen gets the option last chosen in
            // the sheet.
            val selectedType = fragment.selectedOption.value
            val args = LanviLioConfirmationArgs(
                fragment.navArgs.args.portfolioId,
                currency,
                selectedType
            )
            fragment.findNavController().navigateSafe(
                LanviLioToConfirmationAction(args)
            )
        }
    }
}
