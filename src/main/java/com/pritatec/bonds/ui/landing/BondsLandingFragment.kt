package com.pritatec.bonds.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.analytics7.AnalyticsHolder
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import bonds.landing.BondsLandingContent
import bonds.landing.BondsLandingViewModel
import bonds.landing.StateHolder

class BondsLandingFragment : BaseFragment<BaseViewModel2, StateHolder>("bonds_landing_screen", 2) {

    /**
     * Must be assigned before first read, or Kotlin throws UninitializedPropertyAccessException;
     * nothing here assigns it.
     */
    lateinit var navigator: AnalyticsHolder
    /**
     * Same factory pattern as the details screen: the view model gets a SavedStateHandle from the
     * fragment's creation extras.
     */
    private val viewModel: BondsLandingViewModel by viewModels(factoryProducer = {
        viewModelFactory { initializer { BondsLandingViewModel(createSavedStateHandle()) } }
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                BondsLandingContent(this@BondsLandingFragment, viewModel)
            }
        }
    }
}
