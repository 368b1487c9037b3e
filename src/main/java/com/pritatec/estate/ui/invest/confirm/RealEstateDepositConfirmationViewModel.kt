/*
 * Holds the confirmation screen state, which is computed once from the navigation args when the
 * view model is constructed. Consumers get only the read-only StateFlow, and within the shown code
 * no write to the private flow follows. The companion builds an instance from the fragment's
 * injected factory and navigation args.
 */
package com.pritatec.estate.ui.invest.confirm

import app.analytics.AnalyticsHolder
import app.apirequest.ApiContext
import app.provider.StrategyLazyHolder
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class RealEstateDepositConfirmationViewModel(
    val schedulers: SchedulerProvider,
    val repository: ApiContext,
    mapper: InvestConfirmMapper,
    private val analytics: AnalyticsHolder,
    private val dataChangesPublisher: StrategyLazyHolder,
    val args: RealEstateDepositConfirmationArgs,
) : BaseViewModel() {

    /**
     * Mapping runs eagerly in the constructor, so an exception from a formatter is thrown when the
     * view model is created.
     */
    private val uiStateRelay = MutableStateFlow(
        mapper.map(args.investAmount, args.details)
    )

    /** The screen's state, read-only. */
    val uiState: StateFlow<RealEstateDepositConfirmationUiState> = uiStateRelay

    companion object {
        /** Built from the five providers of the fragment's injected factory (in this constructor's order) and its args. */
        fun create(fragment: RealEstateDepositConfirmationFragment): RealEstateDepositConfirmationViewModel {
            // The cast requires the fragment's factory to be a ConfirmationListenerImpl, and any
            // other type throws ClassCastException here.
            val providers = (fragment.vmFactory as ConfirmationListenerImpl).provider
            return RealEstateDepositConfirmationViewModel(
                providers.first.get() as SchedulerProvider,
                providers.second.get() as ApiContext,
                providers.third.get() as InvestConfirmMapper,
                providers.fourth.get() as AnalyticsHolder,
                providers.fifth.get() as StrategyLazyHolder,
                fragment.navArgs.args,
            )
        }
    }
}
