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
import app.melvito.ui.MelviToUiMapper
import app.melvito.ui.MelviToWithdrawComponent
import app.authflow.AuthDependencies
import app.provider.StrategyLazyHolder
import app.scheduler.SchedulerProvider
import app.ui.compose.FragmentViewModelInitializer
import javax.inject.Provider
import app.melvito.ui.SuitabilityEmptyAction
import com.pritatec.money.ui.OrderConfirmationScreen
import com.pritatec.money.ui.melviToConfirmationRows

class MelviToWithdrawConfirmationFragment :
    BaseDialogFragment2(
        screenName = "smart_cash_withdraw_confirmation_screen",
        slideDirection = SlideDirection.RIGHT
    ) {

    /**
     * Scoped to this fragment and created lazily on first access from the args, by the injected
     * factory's providers (schedulers, the smart-cash API, the row mapper, the data-changes publisher).
     */
    val viewModel by viewModels<MelviToConfirmViewModel> {
        FragmentViewModelInitializer(this, {
            val providers = (vmFactory as MelviToWithdrawComponent).dependencies
            MelviToConfirmViewModel(
                (providers.navigationProvider as Provider<*>).get() as SchedulerProvider, (providers.secondProvider as Provider<*>).get() as AuthDependencies,
                (providers.thirdProvider as Provider<*>).get() as MelviToUiMapper, (providers.fourthProvider as Provider<*>).get() as StrategyLazyHolder,
                MelviToWithdrawConfirmationFragmentArgs.fromBundle(requireArguments()).args
            )
        })
    }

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
