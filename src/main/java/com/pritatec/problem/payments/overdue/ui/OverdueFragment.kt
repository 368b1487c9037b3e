package com.pritatec.problem.payments.overdue.ui

import app.story.analytics.StoryScreenTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import javax.inject.Inject
import overdue.ModelHolder
import overdue.OverdueScreenContent
import overdue.OverdueViewModel
import overdue.OverdueCaseMapperImpl
import app.overdue.OverdueRepository
import app.scheduler.SchedulerProvider
import app.pritatec.support.CurrencyFormatter

class OverdueFragment : BaseFragment<BaseViewModel2, ModelHolder>("overdue_screen", 2) {

    @Inject
    internal lateinit var tracker: StoryScreenTracker

    @Inject
    internal lateinit var navigator: CurrencyFormatter

    /**
     * Built with a local factory from the injected holder's providers. createSavedStateHandle reads the
     * fragment's creation extras, so the view model sees the fragment arguments and any restored state.
     */
    private val viewModel: OverdueViewModel by viewModels(
        factoryProducer = {
            viewModelFactory {
                initializer {
                    // The injected holder's providers: schedulers, the overdue repository, the case mapper.
                    vmFactory.store.run {
                        OverdueViewModel(createSavedStateHandle(), first.get() as SchedulerProvider, second.get() as OverdueRepository, third.get() as OverdueCaseMapperImpl)
                    }
                }
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The whole screen is Compose, and the view model itself is passed as the model holder.
        setContent {
            OverdueScreenContent(modelHolder = viewModel, tracker = tracker)
        }
    }
}
