package com.pritatec.bonds.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.analytics7.AnalyticsHolder
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import androidx.navigation.fragment.navArgs
import app.pritatec.support.CurrencyFormatter
import bonds.landing.BondsLandingContent
import bonds.landing.BondsLandingMapper
import java.text.NumberFormat
import java.util.Locale
import bonds.landing.BondsLandingViewModel
import bonds.landing.StateHolder

class BondsLandingFragment : BaseFragment<BaseViewModel2, StateHolder>("bonds_landing_screen", 2) {

    /**
     * Must be assigned before first read, or Kotlin throws UninitializedPropertyAccessException;
     * nothing here assigns it.
     */
    lateinit var navigator: AnalyticsHolder
    private val navArgs: BondsLandingFragmentArgs by navArgs()

    /**
     * Built from the navigation arguments with a currency formatter of the default locale (as the
     * app's formatter provider builds it); the compose content reads it as a Lazy.
     */
    @JvmField
    val viewModel = viewModels<BondsLandingViewModel>(factoryProducer = {
        viewModelFactory {
            initializer {
                BondsLandingViewModel(BondsLandingMapper(CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.getDefault()))), navArgs.args)
            }
        }
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                BondsLandingContent(this@BondsLandingFragment).invoke(currentComposer, 0)
            }
        }
    }
}
