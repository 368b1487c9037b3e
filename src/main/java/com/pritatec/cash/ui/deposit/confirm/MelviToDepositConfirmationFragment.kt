/*
 * Shows the deposit confirmation dialog. A view model, built from the fragment's navigation args
 * and five injected providers, holds the UI state, and a Compose screen renders that state as a
 * titled list of confirmation rows. The view model is created lazily on the first read of
 * viewModel inside composition, so vmFactory must already be set by then.
 */
package com.pritatec.cash.ui.deposit.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.ui.base.BaseDialogFragment2 as BaseDialogFragment
import app.ui.base.SlideDirection
import app.melvito.confirm.ConfirmActionCallback
import app.melvito.confirm.MelviToDepositConfirmationViewModel
import app.melvito.confirm.ConfirmationArgs
import app.melvito.confirm.ConfirmUiStateMapper
import app.analytics2.AnalyticsHolder
import app.authflow.AuthDependencies
import app.provider.StrategyLazyHolder
import app.scheduler.SchedulerProvider
import app.ui.compose.FragmentViewModelInitializer
import app.R
import com.pritatec.money.ui.OrderConfirmationScreen
import com.pritatec.money.ui.melviToConfirmationRows
import androidx.compose.ui.res.stringResource

internal class MelviToDepositConfirmationFragment : BaseDialogFragment(
    screenName = "smart_cash_deposit_confirmation_screen",
    slideDirection = SlideDirection.RIGHT
) {

    /**
     * Built from the args by the injected factory's providers (schedulers, the smart-cash API, the
     * row mapper, analytics, the data-changes publisher) and scoped to this fragment, so
     * confirmation state is kept across configuration changes only while this dialog exists.
     */
    val viewModel: MelviToDepositConfirmationViewModel by viewModels(
        factoryProducer = FragmentViewModelInitializer(this, {
            // The factory is cast to ConfirmationArgs and its params are unpacked by position, so
            // first through fifth must stay in the order the constructor below expects. A mismatch
            // fails at runtime with ClassCastException at the casts.
            val providers = (vmFactory as ConfirmationArgs).params
            // The last argument holds the args parcelled by the previous screen, read from this
            // fragment's arguments Bundle. requireArguments throws if none were set.
            MelviToDepositConfirmationViewModel(
                providers.first.get() as SchedulerProvider, providers.second.get() as AuthDependencies,
                providers.third.get() as ConfirmUiStateMapper, providers.fourth.get() as AnalyticsHolder,
                providers.fifth.get() as StrategyLazyHolder, MelviToDepositConfirmationFragmentArgs.fromBundle(requireArguments()).args
            )
        })
    )

    /** Back pops this screen, close leaves the deposit flow, confirm submits the deposit. */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            // collectAsState subscribes to the view model's state, so each new uiState recomposes
            // the amount, share price and share-count rows below.
            val uiState by viewModel.uiState.collectAsState()
            OrderConfirmationScreen(
                stringResource(R.string.cash_deposit_confirm_title),
                melviToConfirmationRows(uiState.amount, uiState.singleSharePrice, uiState.numberOfShares),
                ConfirmActionCallback(this@MelviToDepositConfirmationFragment, 0),
                ConfirmActionCallback(this@MelviToDepositConfirmationFragment, 1),
                ConfirmActionCallback(this@MelviToDepositConfirmationFragment, 2),
            )
        }
    }
}
