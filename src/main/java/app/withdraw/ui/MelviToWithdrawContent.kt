package app.withdraw.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.findNavController
import app.compose.Clicks
import app.popup.PopupButton
import app.popup.PopupHelper
import app.ui.common.investScaffold
import com.pritatec.cash.ui.withdraw.MelviToWithdrawFragment
import com.pritatec.cash.ui.withdraw.confirm.MelviToWithdrawConfirmationArgs
import com.pritatec.cash.ui.withdraw.confirm.MelviToWithdrawConfirmationFragmentArgs
import com.pritatec.data.common.model.Currency
import ui.info.InfoModel

/**
 * The smart cash withdraw amount screen, as the deposit screen's content: back goes up, an edit
 * clears the field's error, a valid amount opens the withdraw confirmation (whole units, as the
 * deposit's confirmation args take it) and an info item shows its text in a popup.
 */
@Composable
fun MelviToWithdrawContent(fragment: MelviToWithdrawFragment) {
    val viewModel = fragment.viewModel
    val state by viewModel.stateHolder.collectAsState()
    investScaffold(
        onNavigationClick = { fragment.findNavController().navigateUp() },
        uiState = state,
        clicks = Clicks(
            onTextChanged = { viewModel.clearError() },
            onNextClick = { amount -> viewModel.submitAmount(amount) { openConfirmation(fragment, it) } },
            onInfoClick = { info ->
                info as InfoModel
                val activity = fragment.requireActivity()
                PopupHelper.showPopup(activity, info.title, info.message, PopupButton(activity.getString(2132018972)))
            },
        ),
    )
}

private fun openConfirmation(fragment: MelviToWithdrawFragment, amount: Currency) {
    val args = MelviToWithdrawConfirmationArgs(amount.amount.toInt(), amount.currency)
    fragment.findNavController().navigate(
        app.R.id.action_melvi_to_withdraw_to_confirmation,
        MelviToWithdrawConfirmationFragmentArgs.Builder(args).build().toBundle(),
    )
}
