/*
 * Hosts the available-bonds screen as a Compose view inside a fragment. Its view model is built
 * lazily on first read of viewModel2, through a factory that calls createViewModel. That method
 * reads the injected vmFactory's providers and the navigation arguments, so both must be ready by
 * that first read. onCreateView returns a ComposeView that renders BondsAvailableContent with this
 * fragment and the view itself.
 */
package com.pritatec.bonds.ui.invest.available

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.account.UserRepository
import app.dispatch3.BondRepositoryBase
import app.scheduler.SchedulerProvider
import app.ui.compose.FragmentViewModelInitializer
import androidx.navigation.fragment.navArgs
import app.ui.screen.BondsAvailableComponent
import app.ui.screen.BondsAvailableContent
import app.ui.screen.BondsAvailableViewModel
import bonds.invest.model.InvestmentResources
import javax.inject.Provider
import retry.RetryDelay

class BondsAvailableFragment : BaseFragment<BaseViewModel2, BondsAvailableComponent>(
    "bonds_available_screen"
) {

    /**
     * The factory runs only when the fragment's view model store has no instance yet. Later reads,
     * including after a configuration change, reuse the stored view model, so createViewModel is
     * not called again.
     */
    val viewModel2: BondsAvailableViewModel by viewModels(
        factoryProducer = FragmentViewModelInitializer(this, { createViewModel() })
    )

    /**
     * Parsed from the fragment's arguments bundle on first access; reading it when no arguments
     * were set throws.
     */
    private val navArgs: BondsAvailableFragmentArgs by navArgs()

    /** Built from the injected factory's providers: schedulers, the bonds repository, the user repository and the mapper. */
    private fun createViewModel(): BondsAvailableViewModel {
        val dependencies = vmFactory.dependencies
        // Each provider's get result is cast to the parameter type, so a mismatch throws
        // ClassCastException at first creation. RetryDelay is built here, not taken from a
        // provider.
        return BondsAvailableViewModel(
            (dependencies.navigationProvider as Provider<*>).get() as SchedulerProvider,
            (dependencies.secondProvider as Provider<*>).get() as BondRepositoryBase,
            (dependencies.thirdProvider as Provider<*>).get() as UserRepository,
            (dependencies.fourthProvider as Provider<*>).get() as InvestmentResources,
            RetryDelay(),
            navArgs.args,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            BondsAvailableContent(this@BondsAvailableFragment, this)
        }
    }
}
