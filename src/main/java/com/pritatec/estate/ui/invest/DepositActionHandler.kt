/*
 * Turns deposit screen events into calls on the fragment's DepositViewModel and into navigation. A
 * text change clears the error. A click submits the raw amount string with navigateToConfirmation
 * as the callback, and that callback builds confirmation args from the fragment's navigation args
 * and moves to the confirmation destination. showInfo stands apart and only opens a dialog with a
 * single OK button.
 */
package com.pritatec.estate.ui.invest

import androidx.navigation.fragment.findNavController
import app.ui.common.navigateTo
import app.ui.common.showConfirmationDialog
import app.popup.PopupButton
import com.pritatec.data.common.model.Currency
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationArgs
import ui.info.InfoModel

class DepositActionHandler(
    private val fragment: RealEstateDepositFragment
) {

    /**
     * Any edit clears a previous error, whatever the new text is.
     */
    val onDepositAmountAsStringChanged: (String) -> Unit = {
        fragment.vm.clearError()
    }

    /**
     * The string is passed unparsed; the ViewModel decides whether to call navigateToConfirmation,
     * and with which Currency.
     */
    val onDepositClicked: (String) -> Unit = { amountAsString ->
        fragment.vm.submitAmount(amountAsString, ::navigateToConfirmation)
    }

    fun showInfo(info: InfoModel) {
        val activity = fragment.requireActivity()
        showConfirmationDialog(
            activity,
            info.title,
            info.message,
            PopupButton(activity.getString(app.R.string.common_ok)),
            null,
            true,
            null,
            false
        )
    }

    /**
     * Carries the deposit args plus the chosen amount. config.suitability.badScore is also passed
     * as its own argument, the confirmation's suitability warning flag.
     */
    private fun navigateToConfirmation(amount: Currency) {
        val args = fragment.args.args
        val confirmationArgs = RealEstateDepositConfirmationArgs(
            args.accountId,
            args.config,
            amount,
            args.details,
            args.config.suitability.badScore
        )
        // findNavController throws unless the fragment sits in a navigation host.
        fragment.findNavController()
            .navigateTo(RealEstateDepositFragmentDirections.depositToDepositConfirmation(confirmationArgs))
    }
}
