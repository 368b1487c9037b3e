package com.pritatec.bonds.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.compose.runtime.currentComposer
import androidx.navigation.fragment.navArgs
import app.ui.compose.FragmentViewModelInitializer
import bonds.landing.BondsLandingNavigator
import app.analytics7.AnalyticsHolder
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import bonds.landing.BondsLandingContent
import bonds.landing.BondsLandingViewModel
import bonds.landing.StateHolder

class BondsLandingFragment : BaseFragment<BaseViewModel2, StateHolder>("bonds_landing_screen", 2) {

    /**
     * Must be assigned before first read, or Kotlin throws UninitializedPropertyAccessException;
     * the injector assigns it.
     */
    lateinit var navigator: AnalyticsHolder

    /**
     * Built by BondsLandingNavigator over the mapper that the injected StateHolder provides. The
     * delegate is lazy, so the view model is created on first access.
     */
    @JvmField
    val viewModel: Lazy<BondsLandingViewModel> = viewModels {
        FragmentViewModelInitializer(this, { BondsLandingNavigator(this, 0).invoke(navArgs.value) })
    }

    private val navArgs = navArgs<BondsLandingFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The whole screen is Compose; the content's invest click goes to BondsLandingNavigator.
        return ComposeView(requireContext()).apply {
            setContent {
                BondsLandingContent(this@BondsLandingFragment).invoke(currentComposer, 0)
            }
        }
    }
}
