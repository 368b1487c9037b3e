/*
 * Starts loading the account's portfolio when constructed and turns the amounts into formatted
 * LoansContent, published through one StateFlow that begins at the defaults. A failure publishes
 * an ErrorState that holds tryAgainRelay. Clicks on that relay switch the state to retrying and
 * are passed with retryDelay to loadWithRetries. Emissions on reloadRelay only mark existing
 * content as refreshing.
 */
package com.pritatec.loans.ui

import timber.log.Timber
import app.ui.base.BaseViewModel
import com.pritatec.loans.ui.invest.LoansManagePortfoliosArgs
import com.pritatec.problem.payments.overdue.ui.OverdueArgs
import com.pritatec.problem.payments.pending.PendingPaymentsArgs
import kotlinx.coroutines.flow.MutableStateFlow
import io.reactivex.rxjava3.subjects.PublishSubject
import app.portfolio.api2.PortfolioRepository
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import utils.loadWithRetries
import utils.withRetryDelay

class LoansViewModel(
    schedulers: SchedulerProvider,
    repository: PortfolioRepository,
    private val mapper: LoansFormatterHolder,
    retryDelay: RetryDelay,
    private val accountId: String,
) : BaseViewModel() {

    /**
     * The UI reaches this private relay only through ErrorState, and every ErrorState holds the
     * same instance.
     */
    private val tryAgainRelay = PublishSubject.create<Unit>()
    /**
     * Emissions are ignored unless the current state is LoansContent.
     */
    @JvmField val reloadRelay = PublishSubject.create<Unit>()
    private val state = MutableStateFlow<LoansPreviewState>(LoansPreviewDefaults.INSTANCE)
    /**
     * Same flow object as state, so collectors see every value set in this class.
     */
    @JvmField val stateView = state

    init {
        // Subscribing in init starts the first load as soon as the view model is constructed.
        addDisposable(
            // Loads the summary again on (delayed) retry clicks and on reload clicks
            loadWithRetries(
                repository.loadPortfolio(accountId)
                    .subscribeOn(schedulers.ioScheduler())
                    .observeOn(schedulers.mainThreadScheduler())
                    .map { loans ->
                        LoansContent(
                            isRefreshing = false,
                            totalAmount = mapper.currencyFormatter.formatCurrencyAmount(loans.total),
                            invested = mapper.currencyFormatter.formatCurrencyAmount(loans.invested),
                            pendingPayments = PendingPaymentsDestination(
                                mapper.currencyFormatter.formatCurrencyAmount(loans.pendingPayments),
                                PendingPaymentsArgs(accountId),
                            ),
                            overdue = OverdueDestination(
                                mapper.currencyFormatter.formatCurrencyAmount(
                                    loans.overduePayments
                                ), OverdueArgs(accountId)
                            ),
                            managePortfoliosArgs = LoansManagePortfoliosArgs(accountId),
                        )
                    }
                    .doOnSuccess { content -> state.value = content }
                    .doOnError { e ->
                        Timber.e(e, "LoansViewModel failed")
                        // retrying = false lets the UI offer try-again again after a failed
                        // attempt.
                        state.value = ErrorState(
                            retrying = false,
                            tryAgainClicks = tryAgainRelay,
                        )
                    },
                withRetryDelay(
                    tryAgainRelay.doOnNext {
                        // Set as soon as the click arrives, upstream of withRetryDelay, so the UI
                        // shows retrying during the delay.
                        state.value = ErrorState(
                            retrying = true,
                            tryAgainClicks = tryAgainRelay,
                        )
                    },
                    retryDelay,
                ),
                reloadRelay.doOnNext { reloadContent(state.value as? LoansContent ?: return@doOnNext) },
            ).subscribe()
        )
    }

    private fun reloadContent(content: LoansContent) {
        // copy keeps the formatted amounts and destinations and changes only the flag, e.g.
        // content with isRefreshing false becomes true.
        state.value = content.copy(isRefreshing = true)
    }
}
