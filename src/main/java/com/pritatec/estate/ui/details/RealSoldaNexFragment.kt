/*
 * Hosts a Compose screen inside a fragment and ties it to a fragment-scoped RealSoldaNexViewModel.
 * The ViewModel is built lazily on first access, from arguments decoded out of requireArguments()
 * by RealSoldaNexFragmentArgs. The suitability-completed callback and the retry callback both push
 * Unit into the ViewModel's refreshRelay, so any further reaction to them comes from whatever
 * observes that relay.
 */
package com.pritatec.estate.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.realestate.RealSoldaNexContent
import app.realestate.RealSoldaNexFragmentCallbacks
import app.realestate.RealSoldaNexViewModel
import app.realestate.ResultHolder
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.ui.compose.FragmentViewModelInitializer
import app.webview.RealSoldaNexCallbacks
import com.pritatec.suitability.ui.web.SuitabilityWebProduct

class RealSoldaNexFragment :
    BaseFragment<BaseViewModel2, ResultHolder>("real_estate_details_screen"),
    RealSoldaNexCallbacks {

    /**
     * The ViewModel is scoped to this fragment. Its factory gets a
     * RealSoldaNexFragmentCallbacks wrapping this fragment.
     */
    val viewModelLazy: Lazy<RealSoldaNexViewModel> = viewModels {
        FragmentViewModelInitializer(this, {
            // Runs only when the ViewModel is first created, so the fragment's arguments must
            // already be set; requireArguments() throws otherwise.
            RealSoldaNexFragmentCallbacks(this, 0).invoke(RealSoldaNexFragmentArgs.fromBundle(requireArguments()))
        })
    }
    /**
     * Delegates to viewModelLazy, so the public lazy and this property share one instance.
     */
    private val vm: RealSoldaNexViewModel by viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            RealSoldaNexContent(this, composeView).invoke(currentComposer, 0)
        }
        return composeView
    }

    /**
     * The completed product is not read; completion triggers the same refresh as retry.
     */
    override fun onSuitabilityCompleted(product: SuitabilityWebProduct) {
        vm.refreshRelay.onNext(Unit)
    }

    override fun retry() {
        vm.refreshRelay.onNext(Unit)
    }
}
