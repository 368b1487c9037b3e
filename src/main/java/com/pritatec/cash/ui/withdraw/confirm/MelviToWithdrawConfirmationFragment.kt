package com.pritatec.cash.ui.withdraw.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import app.R
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.melvito.ui.MelviToConfirmViewModel
import app.melvito.ui.SuitabilityEmptyAction
import com.pritatec.money.ui.OrderConfirmationScreen
import com.pritatec.money.ui.melviToConfirmationRows

class MelviToWithdrawConfirmationFragment :
    BaseDialogFragment2(
        screenName = "smart_cash_withdraw_confirmation_screen",
        slideDirection = SlideDirection.RIGHT
    ) {

    /**
     * Scoped to this fragment and created lazily on first access, by the vmProviderFactory that
     * the injector sets.
     */
    val viewModel by viewModels<MelviToConfirmViewModel> { vmProviderFactory }

    /**
     * The view is built in code as a ComposeView, so inflater and container go unused. Back pops
     * this screen, close leaves the withdrawal flow, confirm submits the withdrawal.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            val uiState by viewModel.uiState.collectAsState()
            OrderConfirmationScreen(
                stringResource(R.string.cash_withdraw_confirm_title),
                melviToConfirmationRows(uiState.amount, uiState.singleSharePrice, uiState.numberOfShares),
                SuitabilityEmptyAction(this@MelviToWithdrawConfirmationFragment, 0),
                SuitabilityEmptyAction(this@MelviToWithdrawConfirmationFragment, 1),
                SuitabilityEmptyAction(this@MelviToWithdrawConfirmationFragment, 2),
            )
        }
    }
}
