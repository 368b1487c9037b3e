/*
 * Hosts the bonds dashboard screen. It returns a ComposeView whose content is drawn by
 * BondsDashboardContent, and it holds a lazily created view model built from the injected
 * factory's providers and the navigation arguments. Two public handlers open dialogs: one confirms
 * cancelling an order through the view model, and the other shows an InfoModel's text with a
 * single button.
 */
package com.pritatec.bonds.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.bonds.order.Cancel
import app.dispatch3.BondRepositoryBase
import app.provider.StrategyLazyHolder
import app.scheduler.SchedulerProvider
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.common.showConfirmationDialog
import app.ui.compose.FragmentViewModelInitializer
import app.popup.PopupButton
import retry.RetryDelay
import ui.info.InfoModel

class BondsDashboardFragment :
    BaseFragment<BaseViewModel, BondsDashboardViewModelFactory>(
        "bonds_dashboard_screen",
        true,
    ) {

    /**
     * Made from the injected factory's providers: schedulers, the bonds repository, the
     * dashboard's formatters and the data-changes publisher, which it both follows and tells.
     */
    @JvmField
    val viewModel: Lazy<BondsDashboardViewModel> = viewModels {
        // This lambda runs only on the first read of viewModel.value, and args must be readable by
        // then. Each provider's get() result is cast by position to the type the constructor
        // expects, so reordering providers throws ClassCastException at creation. checkNotNull
        // throws IllegalStateException when the navigation arguments carry no args value.
        FragmentViewModelInitializer(this, {
            val providers = vmFactory.provider
            BondsDashboardViewModel(
                providers.first.get() as SchedulerProvider,
                providers.second.get() as BondRepositoryBase,
                providers.third.get() as DashboardFormatters,
                providers.fourth.get() as StrategyLazyHolder,
                providers.fifth.get() as StrategyLazyHolder,
                RetryDelay(),
                checkNotNull(args.args),
            )
        })
    }

    /**
     * Read lazily from the fragment's arguments bundle, and only used inside the view model
     * initializer above.
     */
    private val args: BondsDashboardFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The content is set right away and is composed once the view is attached.
        val rootLayout = ComposeView(requireContext()).apply {
            setContent {
                // The content object receives both this fragment and the ComposeView, and is then
                // invoked directly with the current composer.
                BondsDashboardContent(this@BondsDashboardFragment, this).invoke(currentComposer, 0)
            }
        }

        return rootLayout
    }


    /** Asks for confirmation before cancelling the scheduled order. */
    fun onCancelOrder(cancel: Cancel) {
        // Only the first button acts: it calls cancelOrder on the view model, creating the view
        // model if it does not exist yet. The second button's action is empty.
        showConfirmationDialog(
            requireContext(),
            requireContext().getString(2132018605),
            requireContext().getString(2132018604),
            PopupButton(requireContext().getString(2132018908)) { viewModel.value.cancelOrder(cancel) },
            PopupButton(requireContext().getString(2132018845)) {},
        )
    }

    fun onShowInfo(info: InfoModel) {
        val activity = requireActivity()
        // Title and message are shown exactly as the InfoModel holds them, with one button whose
        // action is empty. The remaining null, true, null and false arguments are passed through
        // unchanged to showConfirmationDialog.
        showConfirmationDialog(
            activity,
            info.title,
            info.message,
            PopupButton(activity.getString(2132018972)) {},
            null,
            true,
            null,
            false,
        )
    }
}
