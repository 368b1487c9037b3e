package com.pritatec.estate.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import com.pritatec.estate.R
import com.pritatec.estate.ui.RealEstateArgs
import com.pritatec.estate.ui.dashboard.breakdown.RealEstateProfitBreakdownArgs
import com.pritatec.estate.ui.details.RealSoldaNexArgs
import ui.info.InfoModel
import app.popup.PopupButton
import popup.popupWithAction
import app.realestate.order.OrderCancel
import utils.execute
import androidx.navigation.fragment.findNavController
import app.ui.common.showConfirmationDialog

class RealEstateDashboardFragment : BaseFragment<BaseViewModel2, DashboardViewModelFactory>(
    "real_estate_dashboard_screen",
    2
) {

    /**
     * The factory lambda runs only on first access of viewModel, so viewModelFactory must be set
     * by then.
     */
    private val viewModel: RealEstateDashboardViewModel by viewModels(
        factoryProducer = {
            // Builds the view model from the navigation arguments through the assisted factory
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Arguments come from the bundle here, not from the args delegate;
                    // requireArguments throws if the fragment was opened without them.
                    val fragmentArgs = RealEstateDashboardFragmentArgs.fromBundle(requireArguments())
                    // The unchecked cast holds only while this provider is asked for
                    // RealEstateDashboardViewModel, the type the delegate requests.
                    return viewModelFactory.create(fragmentArgs.args) as T
                }
            }
        }
    )

    private val args: RealEstateDashboardFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The requireContext() and requireActivity() calls inside callbacks run when the callback
        // fires and throw if the fragment is detached by then.
        setContent {
            RealEstateDashboardContent(
                viewModel = viewModel,
                onCancelOrderClick = { order: OrderCancel ->
                    popupWithAction(
                        context = requireContext(),
                        title = requireContext().getString(R.string.cancel_order_popup_title),
                        message = requireContext().getString(R.string.cancel_order_popup_text),
                        action = PopupButton(requireContext().getString(R.string.cancel_order)) {
                            // The order is cancelled only on confirmation; the close button runs
                            // no action.
                            viewModel.cancelOrder(order)
                        },
                        closeButton = PopupButton(requireContext().getString(R.string.cancel_and_close)) {}
                    )
                },
                onAvailableClick = { realEstateArgs: RealEstateArgs ->
                    findNavController().execute(
                        RealEstateDashboardFragmentDirections.dashboardToAvailable(realEstateArgs)
                    )
                },
                onProfitBreakdownClick = { breakdownArgs: RealEstateProfitBreakdownArgs ->
                    findNavController().execute(
                        RealEstateDashboardFragmentDirections.dashboardToProfitBreakdown(breakdownArgs)
                    )
                },
                onDetailsClick = { detailsArgs: RealSoldaNexArgs ->
                    findNavController().execute(
                        RealEstateDashboardFragmentDirections.dashboardToDetails(detailsArgs)
                    )
                },
                onInfoClick = { info: InfoModel ->
                    requireActivity().apply {
                        // Arguments after positiveButton are positional and must keep the callee's
                        // parameter order.
                        showConfirmationDialog(
                            context = this,
                            title = info.title,
                            message = info.message,
                            topButton = PopupButton(getString(R.string.dialog_ok)) {},
                            null,
                            true,
                            null,
                            false
                        )
                    }
                }
            )
        }
    }
}
