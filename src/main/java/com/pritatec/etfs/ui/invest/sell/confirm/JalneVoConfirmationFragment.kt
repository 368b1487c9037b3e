package com.pritatec.etfs.ui.invest.sell.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.ui.compose.FragmentViewModelInitializer
import app.provider.StrategyLazyHolder
import app.remote.Dependencies
import app.scheduler.SchedulerProvider
import app.ui.args.ScopeHolder
import app.ui.args.SellConfirmAction
import app.ui.args.SellConfirmMapper
import app.ui.args.SellConfirmViewModel
import javax.inject.Provider
import lanvilio.EtfOrderConfirmation

class JalneVoConfirmationFragment :
    BaseDialogFragment2("etf_sell_confirmation_screen", SlideDirection.RIGHT) {

    val viewModel by viewModels<SellConfirmViewModel> {
        FragmentViewModelInitializer(this, { createViewModel() })
    }

    /**
     * The view model from the four providers the injector hands over (ScopeHolder), in the view
     * model's parameter order, and the navigation args.
     */
    private fun createViewModel(): SellConfirmViewModel {
        val scope = (vmFactory as ScopeHolder).scope
        return SellConfirmViewModel(
            (scope.navigationProvider as Provider<*>).get() as SchedulerProvider,
            (scope.secondProvider as Provider<*>).get() as Dependencies,
            (scope.thirdProvider as Provider<*>).get() as SellConfirmMapper,
            (scope.fourthProvider as Provider<*>).get() as StrategyLazyHolder,
            JalneVoConfirmationFragmentArgs.fromBundle(requireArguments()).args!!
        )
    }

    /**
     * Builds the UI as a ComposeView instead of inflating a layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent {
            // viewModels is lazy, so this first access during composition is when the factory runs
            // and the view model is created. Back pops this screen, close the sale flow too,
            // confirm sends the sell order (SellConfirmAction steps 0, 1 and 2).
            val state by viewModel.uiState.collectAsState()
            EtfOrderConfirmation(
                state.amount,
                state.dynamicRebalancing,
                SellConfirmAction(this, 0),
                SellConfirmAction(this, 1),
                SellConfirmAction(this, 2),
            )
        }
        return view
    }
}
