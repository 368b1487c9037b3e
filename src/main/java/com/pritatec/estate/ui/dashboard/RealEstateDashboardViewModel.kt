package com.pritatec.estate.ui.dashboard

import app.ui.base.BaseViewModel
import com.pritatec.estate.ui.RealEstateArgs
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.apirequest.ApiContext
import app.provider.StrategyLazyHolder as AccountDataChanges
import app.realestate.order.OrderCancel
import logging.Logger
import retry.RetryDelay
import app.ui.common.retryOnReasonsFromObservable
import app.ui.common.withRetryDelay
import app.scheduler.SchedulerProvider

internal class RealEstateDashboardViewModel(
    val schedulers: SchedulerProvider,
    val repository: ApiContext,
    val mapper: DashboardMappers,
    dataChanges: AccountDataChanges,
    private val dataChangesPublisher: AccountDataChanges,
    retryDelay: RetryDelay,
    val args: RealEstateArgs,
) : BaseViewModel() {

    val refreshSubject: PublishSubject<Unit> = PublishSubject.create()
    val retrySubject: PublishSubject<Unit> = PublishSubject.create()
    /** One-off events for the screen (none are sent yet). */
    val effects: PublishSubject<Any> = PublishSubject.create()

    /**
     * Mutable backing field. state exposes the same flow read-only.
     */
    val initialState: MutableStateFlow<DashboardState> = MutableStateFlow(DashboardLoadingState.INSTANCE)
    val state: StateFlow<DashboardState> = initialState

    /**
     * Loading starts at construction, so state begins as loading until the first result
     * arrives.
     */
    init {
        val accountId = args.accountId

        // Each source subscribes on the io scheduler, so the three requests run concurrently. zip
        // emits only once all three succeed, and any single failure yields the error state.
        val stateLoadObservables = Single.zip(
            repository.loadPortfolio(accountId)
                .subscribeOn(schedulers.ioScheduler()),
            repository.loadInvestments()
                .subscribeOn(schedulers.ioScheduler()),
            repository.loadPendingOrders()
                .subscribeOn(schedulers.ioScheduler()),
        ) { portfolio, invested, scheduled ->
            mapper.map(portfolio, invested, scheduled, args)
        }
            .observeOn(schedulers.mainThreadScheduler())
            .doOnSuccess(DashboardViewModelCallback(this, 1))
            .doOnError(DashboardViewModelCallback(this, 2))

        // A data change (an order placed or cancelled elsewhere) shows the loading state and loads again.
        val dataUpdates = dataChanges.createdAt.doOnNext(DashboardViewModelCallback(this, 4))

        // Combine all observables: a pull to refresh keeps the content with its refreshing mark (and asks for the
        // account title to be sent again), a retry shows the error's retrying state, each then loads again.
        val disposable = retryOnReasonsFromObservable(
            stateLoadObservables,
            refreshSubject
                .doOnNext(DashboardViewModelCallback(this, 0))
                .doOnNext { dataChangesPublisher.title.onNext(Unit) },
            dataUpdates,
            retrySubject
                .doOnNext(DashboardViewModelCallback(this, 3))
                .withRetryDelay(retryDelay),
        ).subscribe()
        // The whole combined subscription is handed to addDisposable as a single disposable.
        addDisposable(disposable)
    }

    /** Cancels a pending order; once cancelled, the data changes are told, so this dashboard and the others reload. */
    fun cancelOrder(order: OrderCancel) {
        addDisposable(
            repository.cancelPendingOrder(order.orderId)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThreadScheduler())
                .subscribe({
                    dataChangesPublisher.createdAt.onNext(Unit)
                    dataChangesPublisher.updatedAt.onNext(Unit)
                }, { Logger.e(it, "Cancelling real estate order failed") })
        )
    }
}
