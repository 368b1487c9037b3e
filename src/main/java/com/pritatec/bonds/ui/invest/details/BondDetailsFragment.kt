package com.pritatec.bonds.ui.invest.details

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
import app.bonds.details.BondDetailsScreenContent
import app.bonds.details.BondDetailsViewModel
import app.bonds.details.ViewModelHolder
import com.pritatec.suitability.ui.web.SuitabilityWebProduct
import app.webview.RealSoldaNexCallbacks

class BondDetailsFragment :
    BaseFragment<BaseViewModel2, ViewModelHolder>("bonds_details_screen", 2), RealSoldaNexCallbacks {

    /**
     * The factory builds the view model with a SavedStateHandle from the fragment's creation
     * extras, so its state outlives process recreation.
     */
    private val viewModel: BondDetailsViewModel by viewModels(factoryProducer = {
        viewModelFactory { initializer { BondDetailsViewModel(createSavedStateHandle()) } }
    })

    fun getDetailsViewModel(): BondDetailsViewModel {
        return viewModel
    }

    /**
     * Retry sends the same refresh event as suitability completion, so both paths reload the
     * details identically.
     */
    override fun retry() {
        getDetailsViewModel().refreshSubject.onEvent(Unit)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                BondDetailsScreenContent(this@BondDetailsFragment, viewModel, this)
            }
        }
    }

    // Completing the suitability flow triggers a refresh of the bond details.
    override fun onSuitabilityCompleted(product: SuitabilityWebProduct) {
        getDetailsViewModel().refreshSubject.onEvent(Unit)
    }
}
