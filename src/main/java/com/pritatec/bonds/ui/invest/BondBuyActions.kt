/*
 * Turns the bond buy screen's callbacks into work on the fragment, with the constructor's kind
 * choosing the event: 0 rebuilds the rows from typed text, 1 hands the text to the input model, 2
 * opens an info dialog, and any other kind opens the confirmation screen. Kind 1 passes a kind 3
 * instance as the follow-up, so the amount given to it reaches the navigation branch.
 */
package com.pritatec.bonds.ui.invest

import com.pritatec.bonds.ui.invest.confirm.BondBuyConfirmationArgs
import com.pritatec.data.common.model.Currency
import common.navController
import app.ui.common.navigateSafely as navigateSafe
import app.ui.common.showConfirmationDialog
import ui.info.InfoModel
import app.popup.PopupButton

// Handles the screen's input, continue, info and confirmation-navigation events, selected by kind.
internal class BondBuyActions(
    private val fragment: BondBuyFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override operator fun invoke(value1: Any?) {
        when (kind) {
            0 -> {
                // Each branch casts value1 to the type its kind expects, and a wrong type throws
                // ClassCastException.
                val input = value1 as String
                fragment.inputViewModel.clearError()
                val viewModel = fragment.viewModel
                // Setting the flow's value publishes the rebuilt state through uiState, which the
                // screen collects.
                viewModel.mutableState.value = viewModel.buildState(input)
            }

            1 -> {
                val input = value1 as String
                // Kind 3 has no branch of its own and falls to else, so it must be invoked with a
                // Currency.
                fragment.inputViewModel.submitAmount(input, BondBuyActions(fragment, 3))
            }

            2 -> {
                val info = value1 as InfoModel
                val context = fragment.requireActivity()
                val title = info.title
                val message = info.message
                val dismissText = context.getString(com.pritatec.bonds.R.string.label_action_help)
                showConfirmationDialog(
                    context,
                    title,
                    message,
                    PopupButton(dismissText),
                    null,
                    true,
                    null,
                    false
                )
            }

            else -> {
                val amount = value1 as Currency
                // Account, config and bond are copied from the nav args, and the suitability
                // warning follows the config's badScore.
                val arg =
                    BondBuyConfirmationArgs(
                        accountId = fragment.navArgs.args.accountId,
                        config = fragment.navArgs.args.config,
                        investAmount = amount,
                        bondDetails = fragment.navArgs.args.bondDetails,
                        showSuitabilityWarning = fragment.navArgs.args.config.suitability.badScore
                    )
                fragment.navController()
                    .navigateSafe(BondBuyFragmentDirections.actionBondBuyToBondBuyConfirmation(arg))
            }
        }
    }
}
