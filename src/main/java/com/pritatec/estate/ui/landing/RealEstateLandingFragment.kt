package com.pritatec.estate.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsHolder
import app.estate.navigation.RealEstateLandingAction
import app.estate.navigation.RealEstateLandingContent
import app.estate.navigation.RealEstateLandingViewModel
import app.estate.navigation.ViewModelFactoryHolder
import app.ui.base.BaseFragment
import app.ui.base.ScreenState
import javax.inject.Inject

class RealEstateLandingFragment :
    BaseFragment<ScreenState, RealEstateLandingAction>(
        screenName = "real_estate_landing_screen"
    ) {

    /**
     * The factory comes from ViewModelFactoryHolder. The delegate is lazy, so the view model is
     * created on first access.
     */
    private val viewModel: RealEstateLandingViewModel by viewModels {
        ViewModelFactoryHolder.viewModelFactory()
    }

    @Inject
    lateinit var analytics: AnalyticsHolder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole screen is Compose, and user actions from the content are routed to onAction.
        return ComposeView(requireContext()).apply {
            setContent {
                RealEstateLandingContent(viewModel, ::onAction)
            }
        }
    }
}
