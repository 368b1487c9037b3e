package com.pritatec.estate.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics4.AnalyticsTracker
import app.estate.navigation.RealEstateLandingContent
import app.estate.navigation.RealEstateLandingLambda
import app.estate.navigation.RealEstateLandingViewModel
import app.estate.navigation.ViewModelFactoryHolder
import app.ui.base.BaseFragment
import app.ui.base.ScreenState
import app.ui.compose.FragmentViewModelInitializer
import javax.inject.Inject

class RealEstateLandingFragment :
    BaseFragment<ScreenState, ViewModelFactoryHolder>(
        screenName = "real_estate_landing_screen"
    ) {

    /**
     * Built by RealEstateLandingLambda over the mapper that the injected ViewModelFactoryHolder
     * provides. The delegate is lazy, so the view model is created on first access.
     */
    @JvmField
    internal val viewModel: Lazy<RealEstateLandingViewModel> = viewModels {
        FragmentViewModelInitializer(this, { RealEstateLandingLambda(this, 0).invoke(navArgs.value) })
    }

    private val navArgs = navArgs<RealEstateLandingFragmentArgs>()

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole screen is Compose; the content's invest click goes to RealEstateLandingLambda.
        return ComposeView(requireContext()).apply {
            setContent {
                RealEstateLandingContent(this@RealEstateLandingFragment).invoke(currentComposer, 0)
            }
        }
    }
}
