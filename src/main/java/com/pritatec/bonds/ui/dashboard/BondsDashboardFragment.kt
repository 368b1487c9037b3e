package com.pritatec.bonds.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import common.Dialogs
import app.popup.PopupButton
import app.popup.PopupHelper
import viewmodel.viewModelsWithArgs

/**
 * Hosts the bonds dashboard entirely in Compose. The view model is built from the navigation
 * arguments through the injected factory.
 */
class BondsDashboardFragment :
    BaseFragment<BaseViewModel, BondsDashboardViewModelFactory>(
        analyticsScreenName = "bonds_dashboard_screen",
        true,
    ) {

    /**
     * Narrows the base view model type so that cancelOrder is reachable from the popup callback
     * below.
     */
    override val viewModel: BondsDashboardViewModel by viewModelsWithArgs { args: BondsDashboardFragmentArgs ->
        viewModelFactory.create(args.args)
    }

    private val args: BondsDashboardFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A ComposeView is the whole fragment view, so no XML layout is inflated.
        val rootLayout = ComposeView(requireContext()).apply {
            setContent {
                // These callbacks run later on user clicks. requireContext and requireActivity
                // throw IllegalStateException if the fragment is no longer attached by then.
                BondsDashboardContent(
                    fragment = this@BondsDashboardFragment,
                    composeView = this,
                    onCancelOrder = {
                        // Asks for confirmation before cancelling the scheduled order
                        PopupHelper.showConfirmation(
                            requireContext(),
                            requireContext().getString(2132018605),
                            requireContext().getString(2132018604),
                            PopupButton(requireContext().getString(2132018908)) { viewModel.cancelOrder(it) },
                            PopupButton(requireContext().getString(2132018845)) {},
                        )
                    },
                    onShowInfo = {
                        val activity = requireActivity()
                        Dialogs.showDialog(
                            activity,
                            it.title,
                            it.message,
                            PopupButton(activity.getString(2132018972)) {},
                            null,
                            true,
                            null,
                            false,
                        )
                    },
                )
            }
        }

        return rootLayout
    }
}
