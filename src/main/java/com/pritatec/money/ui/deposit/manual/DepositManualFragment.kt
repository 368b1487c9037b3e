/*
 * Shows the manual deposit details in a bottom sheet whose content is drawn with Compose. The
 * fragment builds its view model by hand from the injected holder's three providers plus the
 * navigation args. It feeds the view model's state flow to the screen and hands the screen the
 * load and refresh subjects, so user actions reach the view model. Closing the screen navigates
 * up.
 */
package com.pritatec.money.ui.deposit.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.compose.runtime.collectAsState
import app.account.UserRepository
import app.scheduler.SchedulerProvider
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2 as BaseScreen
import session.calls.SessionTokenRepository
import androidx.navigation.fragment.findNavController
import mappers.DepositManualMapper
import retry.RetryDelay

class DepositManualFragment :
    BaseBottomSheetDialogFragment<BaseScreen, DepositManualActionHolder>(6, true, false) {
    override val analyticsScreenName = "deposit_manual_screen"

    override fun isSkipCollapsed(): Boolean = false

    private val navArgs: DepositManualFragmentArgs by navArgs()

    private val viewModel: DepositManualViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Read inside create, so the navigation arguments are resolved only when the view
                // model is first requested.
                val args = navArgs.args
                // The injected holder's providers: the money repository, the user repository and
                // the schedulers, in that order.
                val providers = (vmFactory as DepositManualActionHolder).callback
                // Each cast throws if a provider hands back a type other than the one the order
                // above gives.
                return DepositManualViewModel(
                    providers.firstProvider.get() as SessionTokenRepository,
                    providers.secondProvider.get() as UserRepository,
                    providers.thirdProvider.get() as SchedulerProvider,
                    DepositManualMapper(),
                    RetryDelay(),
                    args
                ) as T
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Recomposes the screen whenever the view model emits a new state.
            val state = viewModel.state.collectAsState()
            DepositManualScreen(
                onClose = { this@DepositManualFragment.findNavController().navigateUp() },
                state = state.value,
                loadSubject = viewModel.loadSubject,
                refreshSubject = viewModel.refreshSubject,
            )
        }
    }
}
