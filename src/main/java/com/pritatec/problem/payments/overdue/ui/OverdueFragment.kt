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
import app.pritatec.support.CurrencyFormatter

class OverdueFragment : BaseFragment<BaseViewModel2, ModelHolder>("overdue_screen", 2) {

    @Inject
    internal lateinit var tracker: StoryScreenTracker

    @Inject
    internal lateinit var navigator: CurrencyFormatter

    /**
     * Built with a local factory instead of injection. createSavedStateHandle reads the fragment's
     * creation extras, so the view model sees the fragment arguments and any restored state.
     */
    private val viewModel: OverdueViewModel by viewModels(
        factoryProducer = {
            viewModelFactory {
                initializer { OverdueViewModel(createSavedStateHandle()) }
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
            OverdueScreenContent(modelHolder = viewModel)
        }
    }
}
