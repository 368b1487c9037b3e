package com.pritatec.etfs.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import app.etfs.dashboard.DashboardActionHandler
import app.etfs.dashboard.EtfsDashboardContent
import app.etfs.dashboard.EtfsDashboardViewModel
import app.etfs.dashboard.EtfsProviderHolder
import app.ui.base.BaseFragment

/**
 * The ETF dashboard: holdings, returns, orders and the buy and sell actions, drawn by
 * [EtfsDashboardContent]. Its view model is built by [DashboardActionHandler] kind 0 from the nav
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
            setContent { EtfsDashboardContent(this@EtfsDashboardFragment, composeView).invoke(currentComposer, 0) }
        }
}
