package com.pritatec.estate.ui.dashboard

import app.ui.base.BaseViewModel
import com.pritatec.estate.ui.RealEstateArgs
import datachanges.AccountDataChanges
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.estate.api.RealEstateRepository
import retry.RetryDelay
import rxutils.applyRetryDelay
import app.ui.common.retryOnReasonsFromObservable
import app.scheduler.SchedulerProvider

internal class RealEstateDashboardViewModel(
    val schedulers: SchedulerProvider,
    val repository: RealEstateRepository,
    val mapper: DashboardMappers,
    dataChanges: AccountDataChanges,
    private val dataChangesPublisher: AccountDataChanges,
    retryDelay: RetryDelay,
    val args: RealEstateArgs,
) : BaseViewModel() {

    val refreshSubject: PublishSubject<DelayedLoadRefresh> = PublishSubject.create()
    val retrySubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Mutable backing field. state exposes the same flow read-only.
     */
    val initialState: MutableStateFlow<ViewState> = MutableStateFlow(InitialState)
    val state: StateFlow<ViewState> = initialState

    /**
     * Loading starts at construction, so state begins as InitialState until the first result
     * arrives.
     */
    init {
        val accountId = args.accountId

        // Each source subscribes on the io scheduler, so the three requests run concurrently. zip
        // emits only once all three succeed, and any single failure yields ErrorState.
        val stateLoadObservables = Single.zip(
            repository.getAsset(accountId)
                .subscribeOn(schedulers.ioScheduler()),
            repository.getAccount(accountId)
                .subscribeOn(schedulers.ioScheduler()),
            repository.getCash(accountId)
                .subscribeOn(schedulers.ioScheduler()),
        ) { realEstateData, accountData, cashData ->
            mapper.map(
                realEstateData = realEstateData,
                accountData = accountData,
                cashData = cashData
            )
        }
            .observeOn(schedulers.mainThreadScheduler())
            .doOnSuccess { viewState -> initialState.value = viewState }
            .doOnError { initialState.value = ErrorState }

        // Applies account data changes to the current state
        val dataUpdates = dataChanges.title
            .doOnNext { changeData -> initialState.update { prevState -> prevState.updateData(changeData) } }

        // Combine all observables
        val disposable = retryOnReasonsFromObservable(
            stateLoadObservables,
            refreshSubject
                .doOnNext(::publishAccountTitleState)
                .applyRetryDelay(retryDelay),
            dataUpdates,
            retrySubject
                .doOnNext { initialState.value = InitialState }
        ).subscribe()
        // The whole combined subscription is handed to addTo as a single disposable.
        addTo(disposable)
    }

    /**
     * Each refresh marks the account title for submission, tagged with the source that triggered
     * the refresh.
     */
    private fun publishAccountTitleState(delayedLoadRefresh: DelayedLoadRefresh) {
        dataChangesPublisher.enqueueTransaction {
            submitAccountTitle = true
            source = delayedLoadRefresh.source
        }
    }
}
