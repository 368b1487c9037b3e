package pendingpayments

import app.account.api.AccountDataSource as AccountRepository
import app.account.api.AccountTokenRequest
import analytics.Analytics
import androidx.databinding.ObservableField
import app.chart6.ChartItem
import app.ui.base.BaseViewModel
import com.pritatec.data.account.model.payment.pending.PendingPaymentsDO
import com.pritatec.data.session.SessionManager
import app.ui.common.retryWithDelayFromObservable
import app.ui.common.toObservable
import app.ui.common.withRetryDelay
import app.databinding.fields.NonNullObservableField
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import io.reactivex.rxjava3.core.Single
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Loads pending payments when constructed and reloads whenever selectedDate changes.
 */
class PendingPaymentsViewModel(
    schedulers: SchedulerProvider,
    accountRepository: AccountRepository,
    val mapper: PendingPaymentsMapper,
    val analytics: Analytics,
    accountId: String,
    retryDelay: RetryDelay
) : BaseViewModel() {

    @JvmField
    val state: ScreenState = ScreenState(selectedDate = NonNullObservableField(Date()))

    /**
     * Starts true, so the first load can be told apart from later reloads.
     */
    val isFirst: AtomicBoolean = AtomicBoolean(true)

    /**
     * Each section provider is created only on first access: the header's chart bars, the header's
     * stats and the bar tap that selects a day.
     */
    @Suppress("UNCHECKED_CAST")
    val chartItems: List<ChartItem> by lazy { SectionsProvider(this, 0).invoke() as List<ChartItem> }

    @Suppress("UNCHECKED_CAST")
    val selectedStats: ObservableField<PendingPaymentsStatsModel> by lazy {
        SectionsProvider(this, 1).invoke() as ObservableField<PendingPaymentsStatsModel>
    }

    val onDateSelected: (Int) -> Unit by lazy {
        val action = SectionsProvider(this, 2).invoke() as PendingPaymentsAction
        val select: (Int) -> Unit = { index -> action(index) }
        select
    }

    init {
        // Chain order matters: the access token first, then the pending-payments request for
        // accountId, then error handling. PendingPaymentsAction 1 to 5 raise loading, log and keep
        // the response, build the rows, publish them and record an error; loading ends however the
        // load finishes, and a try-again click loads again.
        val action = { kind: Int -> PendingPaymentsAction(this, kind) }
        val request = (accountRepository.session as SessionManager).getAccessTokenSingle()
            .flatMap { token -> AccountTokenRequest(accountRepository, accountId, 0).invoke(token) as Single<*> }
            .onErrorResumeNext { error -> accountRepository.globalErrorHandler.handleSingleError<Any>(error) }
        // Work runs on the background scheduler. The side-effect callbacks that follow observe on
        // main, so they may touch UI state.
        addDisposable(
            request.subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThreadScheduler())
                .doOnSubscribe { action(1)(it) }
                .doFinally { state.contentState.loading.set(false) }
                .doOnSuccess { action(2)(it as PendingPaymentsDO) }
                .map { action(3)(it) as List<*> }
                .doOnSuccess { action(4)(it) }
                .doOnError { action(5)(it) }
                .retryWithDelayFromObservable(state.contentState.tryAgainClicks.withRetryDelay(retryDelay))
                .subscribe()
        )
        // Every value of selectedDate goes to PendingPaymentsAction 6, which updates the stats.
        addDisposable(state.selectedDate.toObservable().subscribe { action(6)(it) })
    }
}
