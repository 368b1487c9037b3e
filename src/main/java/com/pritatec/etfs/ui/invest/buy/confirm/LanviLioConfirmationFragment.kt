package com.pritatec.etfs.ui.invest.buy.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import app.analytics4.AnalyticsTracker
import app.provider.StrategyLazyHolder
import app.remote.Dependencies
import app.scheduler.SchedulerProvider
import app.ui.compose.FragmentViewModelInitializer

import lanvilio.Clicks
import lanvilio.ConfirmClickAction
import lanvilio.ConfirmDependencies
import lanvilio.LanviLioConfirmationComponent
import lanvilio.LanviLioConfirmationViewModel
import lanvilio.LanviLioProvider

import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection

class LanviLioConfirmationFragment : BaseDialogFragment2("etf_buy_confirmation_screen", SlideDirection.RIGHT) {

    /**
     * Scoped to this fragment. The factory is built lazily on first access, so the view model
     * outlives view recreation.
     */
    internal val viewModel by viewModels<LanviLioConfirmationViewModel>(
        factoryProducer = { FragmentViewModelInitializer(this, { createViewModel() }) }
    )

    /**
     * The view model from the five providers the injector hands over (LanviLioProvider), in the
     * view model's parameter order, and the navigation args.
     */
    private fun createViewModel(): LanviLioConfirmationViewModel {
        val dependencies = (vmFactory as LanviLioProvider).dependencies
        return LanviLioConfirmationViewModel(
            dependencies.first.get() as SchedulerProvider,
            dependencies.second.get() as Dependencies,
            dependencies.third.get() as ConfirmDependencies,
            dependencies.fourth.get() as AnalyticsTracker,
            dependencies.fifth.get() as StrategyLazyHolder,
            LanviLioConfirmationFragmentArgs.fromBundle(requireArguments()).args!!
        )
    }

    /**
     * The view holds no state of its own. Everything it shows comes from the view model; back
     * pops this screen, close pops the buy flow too, confirm places the order.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            LanviLioConfirmationComponent(
                viewModel = viewModel,
                onBack = ConfirmClickAction(this@LanviLioConfirmationFragment, 0),
                onClose = ConfirmClickAction(this@LanviLioConfirmationFragment, 1),
                clicks = Clicks(ConfirmClickAction(this@LanviLioConfirmationFragment, 2)),
            )
        }
    }
}
