package pendingpayments

import app.account.api.AccountDataSource as AccountRepository
import app.account.api.AccountTokenRequest
import app.account.api.ErrorMapper
import account.ResumeFunction
import adapters.FunctionAdapter
import analytics.Analytics
import app.ui.base.BaseViewModel
import functions.Functions as Defaults
import com.pritatec.data.session.SessionManager
import extensions.retryWithDelayFromObservable
import app.ui.common.toObservable
import app.databinding.fields.NonNullObservableField
import ef.H_2 as DoOnNextObservable
import app.overview.FunctionWrapper
import retry.RetryDelay
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import singles.CallbackSingle
import hf.f_2 as MapObservable
import hf.d_2 as ObservableDoOnError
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

    val state: ScreenState = ScreenState(selectedDate = NonNullObservableField(Date()))

    /**
     * Starts true, so the first load can be told apart from later reloads.
     */
    val firstLoad: AtomicBoolean = AtomicBoolean(true)

    /**
     * Each section provider is created only on first access.
     */
    val header: Lazy<*> = lazy(SectionsProvider(this, 0))

    val company: Lazy<*> = lazy(SectionsProvider(this, 1))

    val footer: Lazy<*> = lazy(SectionsProvider(this, 2))

    init {
        // Chain order matters: session first, then the account token request for accountId, then
        // error mapping.
        val obs1 = (accountRepository.session as SessionManager).currentSession()
        val obs2 = MapObservable(obs1, FunctionAdapter(AccountTokenRequest(accountRepository, accountId, 0), 24), 0)
        val obs3 = MapObservable(obs2, ResumeFunction(ErrorMapper(accountRepository, 6), 1), 3)
        val appSchedulers = schedulers as AppSchedulers
        // Work runs on the background scheduler. The side-effect callbacks that follow observe on
        // main, so they may touch UI state.
        val obs4 = obs3.subscribeOn(appSchedulers.background()).observeOn(appSchedulers.main())
        val obs5 = ObservableDoOnError(obs4, FunctionWrapper(PendingPaymentsAction(this, 1), 26), 1)
        val obs6 = CallbackSingle(1, obs5, FunctionWrapper(this, 27))
        val obs7 = ObservableDoOnError(obs6, FunctionWrapper(PendingPaymentsAction(this, 2), 28), 2)
        val obs8 = MapObservable(obs7, FunctionWrapper(PendingPaymentsAction(this, 3), 29), 1)
        val callbackAdapter = CallbackAdapter(PendingPaymentsAction(this, 4), 0)
        val obs9 = ObservableDoOnError(obs8, callbackAdapter, 2)
        val callbackAdapter2 = CallbackAdapter(PendingPaymentsAction(this, 5), 1)
        val obs10 = ObservableDoOnError(obs9, callbackAdapter2, 0)
        // The retry-with-delay wrapper gets the screen state. It is registered with addDisposable
        // so the subscription can be disposed with the view model.
        addDisposable(retryWithDelayFromObservable(obs10, this.state).subscribe())
        // Every value of selectedDate goes to CallbackAdapter kind 2, which hands it to
        // PendingPaymentsAction.
        val obs11 = toObservable(this.state.selectedDate)
        val callbackAdapter3 = CallbackAdapter(PendingPaymentsAction(this, 6), 2)
        addDisposable(DoOnNextObservable(obs11, callbackAdapter3, Defaults.EMPTY_HANDLER, Defaults.EMPTY_ACTION).subscribe())
    }
}
