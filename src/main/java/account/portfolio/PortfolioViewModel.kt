/*
 * Drives the portfolio screen's state flow from one Rx chain built in init. Accounts with status
 * ACTIVE_NOT_INVESTING get DividerItem.INSTANCE at once, while others refresh the user on the io
 * scheduler and let StatsHandler kind 2 build the portfolio requests. StatsHandler kind 1 writes
 * each emitted result into stateSubject, and kind 0 marks each try-again click as retrying.
 */
package account.portfolio

import app.account.UserRepository
import app.invest.breakdown.InvestmentRepository
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.ComposeUtils.Companion.delayInitialLoad
import app.ui.common.retryOnReasonsFromObservable
import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.account.model.AccountStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.Logger
import io.reactivex.rxjava3.subjects.PublishSubject
import retry.RetryDelay
import io.reactivex.rxjava3.core.Single

class PortfolioViewModel(
    val schedulers: SchedulerProvider,
    val statsRepository: InvestmentRepository,
    userRepository: UserRepository,
    val mapper: InvestmentsTabMapper,
    retryDelay: RetryDelay,
    val account: AccountDO,
) : BaseViewModel() {

    /**
     * The same subject is placed in every ErrorState built here and by StatsHandler.
     */
    val tryAgainClicks: PublishSubject<Unit> = PublishSubject.create<Unit>()
    /**
     * Holds SpacerItem.INSTANCE until the first result or error replaces it.
     */
    val stateSubject = MutableStateFlow<LoansSortValue>(SpacerItem.INSTANCE)
    @JvmField val stateStream: StateFlow<LoansSortValue> = stateSubject

    init {
        addDisposable(retryOnReasonsFromObservable(
            if (account.status == AccountStatus.ACTIVE_NOT_INVESTING) {
                // Only the else expression gets the scheduler switches and error handling chained
                // below.
                Single.fromCallable<LoansSortValue> { DividerItem.INSTANCE }
            } else userRepository.refreshUser(false)
                .subscribeOn((schedulers as AppSchedulers).ioScheduler())
                .flatMap { user -> StatsHandler(this, 2).invoke(user) as Single<LoansSortValue> }
                .observeOn(schedulers.mainThreadScheduler())
                .onErrorResumeNext { error ->
                    stateSubject.value = ErrorState(false, tryAgainClicks)
                    // Rethrown after the error state is set, so doOnError logs it and
                    // retryOnReasonsFromObservable still receives the failure.
                    Single.error(error)
                }
                .doOnError { error -> Logger.e(error, "PortfolioViewModel failed") },
            delayInitialLoad(
                tryAgainClicks.doOnNext { StatsHandler(this, 0).invoke(it) },
                retryDelay)).doOnNext { StatsHandler(this, 1).invoke(it) }.subscribe())
    }
}
