package com.pritatec.problem.payments.overdue.ui.cases

import app.ui.base.BaseViewModel
import app.ui.common.withRetryDelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.overdue.OverdueRepository as LenderRepository
import logging.Logger
import retry.RetryDelay
import app.scheduler.SchedulerProvider

/**
 * State moves from loading to either content or a retry state (an error that can be retried).
 */
internal class OverdueCaseViewModel(
    schedulers: SchedulerProvider,
    repository: LenderRepository,
    private val mapper: OverdueCaseMapper,
    retryDelay: RetryDelay,
    private val args: OverdueCaseArgs
) : BaseViewModel() {

    val retry: PublishSubject<Unit> = PublishSubject.create()
    val retryAfterError: PublishSubject<Unit> = PublishSubject.create()
    private val _state = MutableStateFlow<CaseState>(CaseLoadingState.instance)
    val state: StateFlow<CaseState> = _state

    init {
        // Only the case updates are fetched here; the table row and company data come from the
        // args.
        val loadCase = repository.getOverdueCase(lenderCompanyId = args.lenderCompanyId)
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainThreadScheduler())
            .map { updateCase ->
                mapper.mapCase(
                    lenderCompanyId = args.lenderCompanyId,
                    tableCaseResponse = args.tableResponse,
                    caseCompany = args.updatesResponse,
                    caseUpdatesResponse = updateCase
                )
            }
            .doOnSuccess { _state.value = it }
            .doOnError { error ->
                Logger.e(error, "OverdueCaseViewModel failed")
                _state.value = CaseErrorState(false)
            }
        // The retry state shows loading before the retry delay starts.
        val retries = retry
            .doOnNext { _state.value = CaseErrorState(true) }
            .withRetryDelay(retryDelay)
        // Marks the shown content as refreshing; ignored while no content is loaded
        val refreshes = retryAfterError.doOnNext {
            // The refresh flag is set only while content is shown.
            val content = _state.value as? OverdueCaseContent
            if (content != null) {
                _state.value = content.copy(isRefreshing = true)
            }
        }
        addDisposable(reloadOn(loadCase, retries, refreshes).subscribe())
    }
}

/**
 * Loads now and again on each try-again or refresh; a failed load (already shown as the error
 * state) does not end the stream, so the next trigger loads again.
 */
private fun <T : Any> reloadOn(load: Single<T>, vararg triggers: Observable<Unit>): Observable<T> =
    Observable.merge(triggers.toList()).startWithItem(Unit)
        .switchMapMaybe { load.toMaybe().onErrorComplete() }
