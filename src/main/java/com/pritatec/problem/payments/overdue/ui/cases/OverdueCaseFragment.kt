package com.pritatec.problem.payments.overdue.ui.cases

import app.story.analytics.StoryScreenTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import base.argsViewModelFactory
import common.DependentView
import common.navController
import app.ui.common.navigateSafely
import retry.RetryDelay
import state.collectState

/**
 * The screen name and the number are both handed to BaseFragment; the view model type parameter is
 * BaseViewModel2, not OverdueCaseViewModel.
 */
class OverdueCaseFragment : BaseFragment<BaseViewModel2, CaseContentHolder>("overdue_case_screen", 2) {

    /**
     * The factory runs only when no view model exists yet, so later changes to the navigation
     * arguments do not reach an existing instance.
     */
    private val viewModel: OverdueCaseViewModel by viewModels(
        factoryProducer = argsViewModelFactory { args: OverdueCaseFragmentArgs ->
            val holder = vmFactory
            val caseArgs = args.args
            val scope = holder.scope
            // The three parts of holder.scope supply schedulers, API context and callbacks, in
            // that order.
            OverdueCaseViewModel(
                schedulers = scope.first.get(),
                apiContext = scope.second.get(),
                callbacks = scope.third.get(),
                retryDelay = RetryDelay(),
                args = caseArgs,
            )
        }
    )
    private val navArgs: OverdueCaseFragmentArgs by navArgs()

    /**
     * This is lateinit and is read during composition, so it must be assigned before the content
     * first composes, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var analytics: StoryScreenTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Reading through the delegate makes each new stateFlow value recompose the
                // content.
                val state: CaseState by viewModel.stateFlow.collectState()
                // Toolbar title and subtitle come from the navigation arguments, not from the
                // state.
                DependentView(
                    state = state,
                    actionSubject = viewModel.resultSubject,
                    analytics = analytics,
                    toolbarTitle = navArgs.args.toolbarTitle,
                    toolbarSubtitle = navArgs.args.toolbarSubtitle,
                    alertMessages = viewModel.retrySubject,
                    onClose = { navController().popBackStack() },
                    seeNameAction = {
                        navController().navigateSafely(OverdueCaseToCaseUpdatesAction(it))
                    },
                )
            }
        }
    }

}
