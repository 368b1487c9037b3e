package com.pritatec.overview.ui.currency.statement

import account.ui.mapping.DateFormatter
import app.account.api.AccountDataSource
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.requireValue
import app.ui.common.toObservable
import io.reactivex.rxjava3.core.Observable
import ui.details.DateRangeType
import com.pritatec.overview.ui.currency.statement.State as StatementState

/**
 * Shows one account's statement. It starts on the TODAY range and requests the statement again
 * whenever the filters or the date range change.
 */
class AccountStatementViewModel(
    val schedulers: SchedulerProvider,
    val accountRepository: AccountDataSource,
    val statementMapper: StatementPeriodFormatter,
    val dateFormatter: DateFormatter,
    retryDelay: RetryDelay,
    val accountId: String
) : BaseViewModel() {

    val state = StatementState()

    /**
     * The state is filled in before the streams below are built, because reloadFromDate reads
     * selectedItem through requireValue.
     */
    init {
        val from = statementMapper.formatStart(DateRangeType.TODAY)
        state.from.set(dateFormatter.parse(from))

        val to = statementMapper.formatEnd(DateRangeType.TODAY)
        state.to.set(dateFormatter.parse(to))

        state.selectedItem.set(DateRangeType.TODAY)

        state.dateRange.set(statementMapper.formatLabel(DateRangeType.TODAY))

        // statement filters are loaded with the session's access token
        val filterIntent = accountRepository.sessionManager.accessToken()
            .flatMap { accountRepository.accountStatementFilters(it) }
            .onErrorResumeNext { accountRepository.handleFiltersError(it) }
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainThreadScheduler())
            .doOnSuccess { state.filters.set(it) }
            .flatMapObservable { state.filters.toObservable() }
            .doOnNext {
                // The loading flag is raised on every filter emission, before the matching
                // statement request starts.
                state.loadingItem.set(true)
            }

        // emits the current date range first, then every change of it
        val reloadFromDate = state.dateRange.toObservable()
            .startWith(state.dateRange.get())
            .map { state.selectedItem.requireValue() }

        // combineLatest waits for both filters and a range type. After that, a change to either
        // one requests the statement again with the current from/to values.
        val data = Observable.combineLatest(filterIntent, reloadFromDate) { filters, type -> filters to type }
            .observeOn(schedulers.mainThreadScheduler())
            .flatMapSingle { (filters, type) ->
                accountRepository.accountStatement(
                    accountId = accountId,
                    type = type,
                    from = state.from.requireValue(),
                    to = state.to.requireValue(),
                    filters = filters
                )
            }
            .doOnNext {
                state.loadingItem.set(false)
                state.data.set(it)
            }
            .doOnError { state.loadingItem.set(false) }

        // Failures go through retryDelay's retryWith together with the state. The subscription is
        // disposed along with the view model.
        addDisposable(with(retryDelay) { data.retryWith(state) }.subscribe())
    }

}
