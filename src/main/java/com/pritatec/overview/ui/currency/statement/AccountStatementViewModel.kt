package com.pritatec.overview.ui.currency.statement

import account.ui.mapping.DateFormatter
import app.account.api.AccountDataSource
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.requireValue
import app.ui.common.toObservable
import androidx.databinding.s
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import app.data.api.ApiRequestTransformer as RequestHelper
import app.errors.mapErrorToCompletable
import com.pritatec.data.account.model.AccountStatementDO
import com.pritatec.data.account.model.AccountStatementFiltersDO
import com.pritatec.data.session.SessionManager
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
     * The state is filled in before the streams below are built, because the statement stream reads
     * them through requireValue.
     */
    init {
        val from = statementMapper.formatStart(DateRangeType.TODAY)
        state.from.set(dateFormatter.parse(from))

        val to = statementMapper.formatEnd(DateRangeType.TODAY)
        state.to.set(dateFormatter.parse(to))

        state.selectedItem.set(DateRangeType.TODAY)

        state.dateRange.set(statementMapper.formatLabel(DateRangeType.TODAY))

        // The filters are loaded once with the session's token (kind 0), then followed through the
        // filters field (kind 7), each with its count (kind 1); failures go to the global error
        // handler first.
        val client = accountRepository.apiClient
        val filtersRequest: Single<AccountStatementFiltersDO> =
            (accountRepository.session as SessionManager).getAccessTokenSingle()
                .flatMap { token ->
                    client.requestHelper.execute(
                        client.service.getAccountStatementFilters(client.requestHelper.clientHeader(), RequestHelper.authorization(token))
                    )
                }
                .onErrorResumeNext { e -> accountRepository.globalErrorHandler.mapErrorToCompletable(e).andThen(Single.error(e)) }
        @Suppress("UNCHECKED_CAST")
        val filterIntent = filtersRequest
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainThreadScheduler())
            .doOnSubscribe { StatementViewModelAction(this, 0).invoke(it) }
            .flatMapObservable { StatementViewModelAction(this, 7).invoke(it) as Observable<AccountStatementFiltersDO> }
            .doOnNext { StatementViewModelAction(this, 1).invoke(it) }

        // The statement of the current range, requested again on every change of the range (kind 2).
        @Suppress("UNCHECKED_CAST")
        val statements = state.dateRange.toObservable()
            .startWithItem(state.dateRange.requireValue())
            .switchMapSingle { StatementViewModelAction(this, 2).invoke(accountId) as Single<AccountStatementDO> }

        // Rows of the latest filters and statement (kind 4), shown on success (5) or as the error
        // (6); the error dialog's try-again clicks start over after retryDelay.
        val data = Observable.combineLatest(filterIntent, statements) { filters, statement -> filters to statement }
            .observeOn(schedulers.mainThreadScheduler())
            .map { StatementViewModelAction(this, 4).invoke(it) as List<*> }
            .doOnNext { StatementViewModelAction(this, 5).invoke(it) }
            .doOnError { StatementViewModelAction(this, 6).invoke(it) }
            .retryWhen { errors -> errors.flatMap { state.contentState.tryAgainClicks.delay(retryDelay.delayMillis, TimeUnit.MILLISECONDS) } }

        addDisposable(data.subscribe({}, {}))
    }

}
