/*
 * Shows the landing screen as Compose content inside a fragment and builds its view model from the
 * navigation arguments. The view model is created only when something reads viewModel.value, and
 * its initializer calls requireArguments(), so it must not be read before the fragment has
 * arguments.
 */
package com.pritatec.cash.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import app.melvito.main.LandingClickHandler
import app.analytics2.AnalyticsHolder
import app.melvito.main.LandingScreenContent
import app.melvito.main.LandingViewModelHolder
import app.melvito.main.MelviToMainViewModel
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2

class MelviToLandingFragment :
    BaseFragment<BaseViewModel2, LandingViewModelHolder>("smart_cash_landing_screen") {

    /**
     * Assigned with = rather than delegated with by, so this field holds the Lazy itself and
     * callers reach the view model through viewModel.value.
     */
    val viewModel: Lazy<MelviToMainViewModel> = viewModels {
        viewModelFactory {
            initializer {
                // requireArguments() throws IllegalStateException when the fragment has no
                // arguments bundle.
                LandingClickHandler(this@MelviToLandingFragment, 0)
                    .invoke(MelviToLandingFragmentArgs.fromBundle(requireArguments())) as MelviToMainViewModel
            }
        }
    }
    /**
     * A lateinit field: reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: AnalyticsHolder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is built on each onCreateView call, so the content starts fresh
        // whenever the view is recreated.
        return ComposeView(requireContext()).apply {
            setContent {
                LandingScreenContent(this@MelviToLandingFragment).invoke(currentComposer, 0)
            }
        }
    }

    /** The landing's close button leaves the screen. */
    fun onCloseClicked() {
        findNavController().navigateUp()
    }
}
