package com.pritatec.etfs.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import app.etfs.dashboard.DashboardActionHandler
import app.etfs.dashboard.DashboardBuyHandler
import app.etfs.dashboard.ActionEtfsDashboardToEtfOrdersHistoricalDetails
import app.etfs.dashboard.ActionEtfsDashboardToJalneVo
import app.etfs.dashboard.EtfsDashboardClicks
import app.etfs.dashboard.EtfsDashboardScreen
import app.ui.common.NavigationActions
import de.copyToClipboard
import app.etfs.dashboard.EtfsDashboardViewModel
import app.etfs.dashboard.EtfsProviderHolder
import app.ui.base.BaseFragment

/**
 * The ETF dashboard: holdings, returns, orders and the buy and sell actions, drawn by
 * [EtfsDashboardScreen]. Its view model is built by [DashboardActionHandler] kind 0 from the nav
 * args and the injected factory.
 */
class EtfsDashboardFragment : BaseFragment<EtfsDashboardViewModel, EtfsProviderHolder>() {

    val navArgs: EtfsDashboardFragmentArgs by navArgs()

    /** The lazy itself, as the compiled content reads it (getValue on each use). */
    @JvmField
    val viewModel: ViewModelLazy<EtfsDashboardViewModel> = ViewModelLazy(
        EtfsDashboardViewModel::class,
        { viewModelStore },
        {
            viewModelFactory {
                initializer { DashboardActionHandler(this@EtfsDashboardFragment, 0).invoke(navArgs) as EtfsDashboardViewModel }
            }
        },
        { defaultViewModelCreationExtras }
    )

    /** The same lazy under the name the dialog actions read. */
    val viewModelLazy: ViewModelLazy<EtfsDashboardViewModel> get() = viewModel

    /** The injected view-model factory, which the view model's builder reads. */
    fun component(): EtfsProviderHolder = vmFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val composeView = this
            val fragment = this@EtfsDashboardFragment
            val navigate = { directions: androidx.navigation.NavDirections -> NavigationActions.navigate(NavigationActions.navController(composeView), directions) }
            val clicks = EtfsDashboardClicks(
                onBuyClick = { DashboardBuyHandler(fragment, composeView, 1).invoke(it) },
                onAddFundsClick = { DashboardBuyHandler(fragment, composeView, 0).invoke(it) },
                onSellClick = { navigate(ActionEtfsDashboardToJalneVo(it)) },
                onCancelOrderClick = { DashboardActionHandler(fragment, 2).invoke(it) },
                onInfoClick = { DashboardActionHandler(fragment, 3).invoke(it) },
                onOrderDetailsClick = { navigate(ActionEtfsDashboardToEtfOrdersHistoricalDetails(it)) },
                onCopyClick = { copyToClipboard(composeView, it) },
            )
            setContent { EtfsDashboardScreen(viewModel.value, clicks) }
        }
}
