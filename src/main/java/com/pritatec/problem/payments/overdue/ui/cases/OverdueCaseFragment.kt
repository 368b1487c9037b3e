/*
 * Shows one overdue case in a ComposeView. It builds an OverdueCaseViewModel from the fragment's
 * navigation arguments and from the objects in vmFactory.scope, then draws whatever CaseState that
 * view model publishes. User actions go back out through DependentView: retry goes to the view
 * model's retry subject, close pops the back stack, and the see-name action opens the case updates
 * screen.
 */
package com.pritatec.problem.payments.overdue.ui.cases

import app.story.analytics.StoryScreenTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.overdue.OverdueRepository
import app.scheduler.SchedulerProvider
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import common.DependentView
import common.navController
import app.ui.common.navigateSafely
import retry.RetryDelay

class OverdueCaseFragment : BaseFragment<BaseViewModel2, CaseContentHolder>("overdue_case_screen", 2) {

    /**
     * The factory runs lazily, the first time viewModel is read during composition. navArgs is
     * also read only at that point, so declaring it later in the class does no harm.
     */
    private val viewModel: OverdueCaseViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val scope = vmFactory.scope
                    // The three parts of vmFactory.scope supply schedulers, the overdue repository
                    // and the case mapper, in that order.
                    return OverdueCaseViewModel(
                        schedulers = scope.first.get() as SchedulerProvider,
                        repository = scope.second.get() as OverdueRepository,
                        mapper = scope.third.get() as OverdueCaseMapper,
                        retryDelay = RetryDelay(),
                        args = navArgs.args,
                    ) as T
                }
            }
        }
    )
    /**
     * Both the view model's args and the toolbar title and subtitle come from these generated
     * arguments.
     */
    private val navArgs: OverdueCaseFragmentArgs by navArgs()

    /**
     * Must be assigned before the content first composes, because composition reads it. If it is
     * still unset, Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var analytics: StoryScreenTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Each new value of viewModel.state recomposes DependentView with that state.
                val state: CaseState by viewModel.state.collectAsState()
                DependentView(
                    state = state,
                    actionSubject = viewModel.retry,
                    analytics = analytics,
                    toolbarTitle = navArgs.args.toolbarTitle,
                    toolbarSubtitle = navArgs.args.toolbarSubtitle,
                    alertMessages = viewModel.retryAfterError,
                    onClose = { navController().popBackStack() },
                    seeNameAction = {
                        navController().navigateSafely(OverdueCaseToCaseUpdatesAction(it))
                    },
                )
            }
        }
    }

}
