package com.pritatec.loans.ui.invest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import app.account.analytics.CompositeAnalytics
import app.strategy.nav.ManagePortfoliosActions
import app.strategy.nav.ManagePortfoliosViewModel
import app.strategy.nav.PortfoliosContentLambda
import app.strategy.nav.ProviderHolder
import app.ui.base.BaseFragment
import invest.analytics.AnalyticsHolder
import javax.inject.Inject

/**
 * The loans "manage portfolios" screen: the user's strategies with their states and the actions
 * to create, change, stop or resume them, drawn by [PortfoliosContentLambda]. Its view model is
 * built by [ManagePortfoliosActions] kind 1 from the nav args and the injected [ProviderHolder].
 */
class LoansManagePortfoliosFragment : BaseFragment<ManagePortfoliosViewModel, ProviderHolder>() {

    @Inject lateinit var navigator: CompositeAnalytics

    /** The screen's events go through the injected analytics' manager. */
    val analytics: AnalyticsHolder by lazy { AnalyticsHolder(navigator.analyticsManager) }

    val navArgs: LoansManagePortfoliosFragmentArgs by navArgs()

    /** Read by the content as getViewModel() and by the actions as viewModel. */
    val viewModel by viewModels<ManagePortfoliosViewModel> {
        viewModelFactory {
            initializer { ManagePortfoliosActions(this@LoansManagePortfoliosFragment, 1).invoke(navArgs) as ManagePortfoliosViewModel }
        }
    }

    /** The injected factory, read by the view model's builder. */
    fun getVmFactory2(): ProviderHolder = vmFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { PortfoliosContentLambda(this@LoansManagePortfoliosFragment).invoke(currentComposer, 0) }
        }
}
