/*
 * Shows the bond details screen as a single ComposeView that is given this fragment. The
 * fragment-scoped BondDetailsViewModel is built lazily from the navigation arguments. Both retry()
 * and the suitability completion callback push Unit into its refreshSubject to ask for a refresh.
 */
package com.pritatec.bonds.ui.invest.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.compose.runtime.currentComposer
import androidx.navigation.fragment.navArgs
import app.bonds.details.BondDetailsAction
import app.ui.compose.FragmentViewModelInitializer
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
     * Read lazily from the fragment's arguments bundle, so it throws if the arguments are not set
     * when it is first read.
     */
    private val navArgs: BondDetailsFragmentArgs by navArgs()

    /**
     * Built by BondDetailsAction kind 0 from the injected holder's providers and the navigation
     * arguments; scoped to this fragment.
     */
    private val viewModel: BondDetailsViewModel by viewModels(
        factoryProducer = FragmentViewModelInitializer(this, { BondDetailsAction(this, 0).invoke(navArgs) })
    )

    /**
     * Returns the one fragment-scoped instance, so every caller sees the same state.
     */
    fun getDetailsViewModel(): BondDetailsViewModel {
        return viewModel
    }

    /**
     * Keeps the current view model and only emits on refreshSubject.
     */
    override fun retry() {
        getDetailsViewModel().refreshSubject.onNext(Unit)
    }

    /**
     * Uses requireContext(), so this throws if the fragment is not attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                BondDetailsScreenContent(this@BondDetailsFragment, this).invoke(currentComposer, 0)
            }
        }
    }

    // Completing the suitability flow triggers a refresh of the bond details.
    override fun onSuitabilityCompleted(product: SuitabilityWebProduct) {
        getDetailsViewModel().refreshSubject.onNext(Unit)
    }
}
