package com.pritatec.cash.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics2.AnalyticsHolder
import app.melvito.main.LandingViewModelHolder
import app.melvito.main.MelviToDashboardAction
import app.melvito.main.MelviToMainViewModel
import app.tabs.UiHelpers
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.ui.common.NavigationActions

class MelviToLandingFragment :
    BaseFragment<BaseViewModel2, LandingViewModelHolder>("smart_cash_landing_screen") {

    /**
     * viewModels is lazy, so the factory is first read inside setContent; it is the
     * vmProviderFactory that the injector sets.
     */
    private val viewModel by viewModels<MelviToMainViewModel> { vmProviderFactory }
    lateinit var factory: AnalyticsHolder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A ComposeView is built from the fragment's context; inflater and container go unused.
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.state.collectAsState()
                MelviToLandingScreen(
                    state,
                    { args ->
                        // The event is logged before navigating, so it is recorded even if
                        // navigation throws.
                        analyticsManager.logEvent(bundleOf("product" to "melviTo"), "landing_get_started")
                        NavigationActions.navigateSafely(findNavController(), MelviToDashboardAction(args))
                    },
                    { args ->
                        UiHelpers.showNotEnoughFundsDialog(requireContext(), args) {
                            findNavController().navigate(app.R.id.action_melvi_to_landing_to_add_funds)
                        }
                    },
                    ::navigateBack,
                )
            }
        }
    }

}
