/*
 * Shows an account's diversification score in Compose. The view model is built on first access by
 * an inline factory. That factory casts the injected providers' pair to the scheduler provider and
 * the investment repository and passes in the nav args' account id. The screen then draws whatever
 * state the view model exposes and redraws as it changes. Retry pushes Unit into the view model's
 * trigger.
 */
package com.pritatec.loans.ui.investments.diversification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.invest.breakdown.InvestmentRepository
import app.scheduler.SchedulerProvider
import app.ui.base.BaseFragment
import app.ui.compose.ComposeProvider
import app.ui.compose.DiversificationScoreMapper
import app.ui.compose.DiversificationScoreScreen
import app.ui.compose.DiversificationScoreViewModel
import app.ui.compose.ShowInfoAction
import retry.RetryDelay

/**
 * The diversification score of an account's loans. The view model comes from the injected factory's providers
 * (schedulers, investment repository; FragmentInjector case 8); back and info run [ShowInfoAction] 0 and 1.
 */
class DiversificationScoreFragment :
    BaseFragment<DiversificationScoreViewModel, ComposeProvider>("diversification_score_screen") {

    private val navArgs: DiversificationScoreFragmentArgs by navArgs()

    /**
     * The viewModels delegate keeps one instance in the fragment's store, so create runs only when
     * none is stored yet, for example not again after a rotation.
     */
    private val viewModel: DiversificationScoreViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The pair's first and second entries must be the scheduler provider and the
                // investment repository in that order, or the casts below throw
                // ClassCastException.
                val providers = vmFactory.dependencies
                return DiversificationScoreViewModel(
                    providers.first.get() as SchedulerProvider,
                    providers.second.get() as InvestmentRepository,
                    DiversificationScoreMapper(),
                    RetryDelay(),
                    navArgs.args.accountId,
                ) as T
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // collectAsState reads the current state when composing and recomposes the screen on
            // each new value.
            setContent {
                DiversificationScoreScreen(
                    state = viewModel.stateObservable.collectAsState().value,
                    onBack = ShowInfoAction(this@DiversificationScoreFragment, 0),
                    onInfo = ShowInfoAction(this@DiversificationScoreFragment, 1),
                    onRetry = { viewModel.trigger.onNext(Unit) },
                )
            }
        }
}
