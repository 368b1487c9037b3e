/*
 * Hosts the real-estate dashboard as a Compose screen and turns its callbacks into navigation and
 * dialogs. The view model is built on first access by a custom provider factory. That factory
 * pulls five dependencies from the injected holder and adds a new retry delay and the navigation
 * arguments. Cancelling an order first asks for confirmation, and only the confirm button reaches
 * the view model. Clicks on available, breakdown and details each navigate with the arguments they
 * carry. Info clicks show a popup with a single OK button.
 */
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
import app.apirequest.ApiContext
import app.provider.StrategyLazyHolder
import app.scheduler.SchedulerProvider
import retry.RetryDelay
import com.pritatec.estate.R
import com.pritatec.estate.ui.RealEstateArgs
import com.pritatec.estate.ui.dashboard.breakdown.RealEstateProfitBreakdownArgs
import com.pritatec.estate.ui.details.RealSoldaNexArgs
import ui.info.InfoModel
import app.popup.PopupButton
import app.realestate.order.OrderCancel
import androidx.navigation.fragment.findNavController
import app.ui.common.showConfirmationDialog

class RealEstateDashboardFragment : BaseFragment<BaseViewModel2, DashboardViewModelFactory>(
    "real_estate_dashboard_screen",
    2
) {

    /**
     * The factory runs only when viewModel is first read, which happens inside composition. By
     * then the fragment has its arguments and its injected vmFactory.
     */
    private val viewModel: RealEstateDashboardViewModel by viewModels(
        factoryProducer = {
            // Builds the view model from the navigation arguments through the assisted factory
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Only the wrapped RealEstateArgs from the bundle reaches the view model.
                    val fragmentArgs = RealEstateDashboardFragmentArgs.fromBundle(requireArguments())
                    // The unchecked cast holds only while this provider is asked for
                    // RealEstateDashboardViewModel, the type the delegate requests.
                    // The injected holder's providers: schedulers, the real-estate requests, the mappers and the data
                    // changes, which the view model both follows and tells.
                    val providers = vmFactory.dependencies
                    // Each get() is cast to the type of its constructor slot, so a holder whose
                    // providers are in another order throws ClassCastException when the view model
                    // is first created.
                    return RealEstateDashboardViewModel(
                        providers.first.get() as SchedulerProvider,
                        providers.second.get() as ApiContext,
                        providers.third.get() as DashboardMappers,
                        providers.fourth.get() as StrategyLazyHolder,
                        providers.fifth.get() as StrategyLazyHolder,
                        RetryDelay(),
                        fragmentArgs.args,
                    ) as T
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
        // The delegate keeps one view model per fragment, so every recomposition passes the same
        // instance.
        setContent {
            RealEstateDashboardScreen(
                viewModel = viewModel,
                onCancelOrderClick = { order: OrderCancel ->
                    showConfirmationDialog(
                        requireContext(),
                        requireContext().getString(R.string.cancel_order_popup_title),
                        requireContext().getString(R.string.cancel_order_popup_text),
                        PopupButton(requireContext().getString(R.string.cancel_order)) {
                            // The cancel request is sent only from this button. The second button
                            // has an empty action and just closes the dialog.
                            viewModel.cancelOrder(order)
                        },
                        PopupButton(requireContext().getString(R.string.cancel_and_close)) {}
                    )
                },
                onAvailableClick = { realEstateArgs: RealEstateArgs ->
                    findNavController().navigate(
                        RealEstateDashboardFragmentDirections.dashboardToAvailable(realEstateArgs)
                    )
                },
                onProfitBreakdownClick = { breakdownArgs: RealEstateProfitBreakdownArgs ->
                    findNavController().navigate(
                        RealEstateDashboardFragmentDirections.dashboardToProfitBreakdown(breakdownArgs)
                    )
                },
                onDetailsClick = { detailsArgs: RealSoldaNexArgs ->
                    findNavController().navigate(
                        RealEstateDashboardFragmentDirections.dashboardToDetails(detailsArgs)
                    )
                },
                onInfoClick = { info: InfoModel ->
                    requireActivity().apply {
                        // The activity serves as context. The popup shows the info's title and
                        // message, and its only button has an empty action.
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
