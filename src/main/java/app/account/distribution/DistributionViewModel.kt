/*
 * Fetches the data for one account's loans chart and keeps the screen's state in a state flow that
 * starts as LoadingState. The init block builds one Rx pipeline. The portfolio, the account data
 * requested with the session's access token and a refreshed user are each loaded on the IO
 * scheduler, then zipped and flat-mapped into an observable observed on the main thread. Item and
 * error callbacks run on that stream, and selectionSubject emissions feed the trigger passed to
 * retryOnReasons.
 */
package app.account.distribution

import account.ui.mapping.DateFormatter
import app.account.UserRepository
import app.account.analytics.DateCallbacks
import app.account.api.AccountDataSource
import app.account.api.AccountTokenRequest
import app.account.api.ErrorMapper
import app.dispatch.RequestFunctionAdapter
import app.overview.TripleFactory
import app.portfolio.api2.PortfolioRepository
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.ComposeUtils
import app.ui.common.retryOnReasons
import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.session.SessionManager
import flow.StateFlows
import ef.H_2 as DoOnNextObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retry.RetryDelay
import hf.f_2 as MapObservable
import subjects.SubjectFactory

class DistributionViewModel(
    schedulers: SchedulerProvider,
    userRepository: UserRepository,
    accountRepository: AccountDataSource,
    loansRepository: PortfolioRepository,
    mapper: ChartUiFactory,
    analytics: DateCallbacks,
    dateFormatter: DateFormatter,
    retryDelay: RetryDelay,
    account: AccountDO
) : BaseViewModel() {

    val schedulers: SchedulerProvider = schedulers
    val accountRepository: AccountDataSource = accountRepository
    val mapper: ChartUiFactory = mapper
    val analytics: DateCallbacks = analytics
    val dateFormatter: DateFormatter = dateFormatter
    val account: AccountDO = account
    val selectionSubject = SubjectFactory.create<Unit>("create(...)")
    val refreshSubject = SubjectFactory.create<Unit>("create(...)")
    /**
     * ActionFunction only notifies analytics when this holds LoansReturnContent whose chart mode
     * matches the chosen one and is not loading24.
     */
    val mutableState = StateFlows.create<LoansFilterValue>(LoadingState)
    /**
     * Same object as mutableState, so a write through either name is seen through both.
     */
    val state = mutableState
    /** The Java loans screen reads the state under this name. */
    @JvmField val stateFlowAlias = mutableState
    val localState = LocalState()
    /**
     * Built on first read of value; ActionFunction casts this to (Date?) -> Unit and
     * primaryFormatter to (ChartMode) -> Unit, so FormatterProvider kinds 0 and 1 must yield those
     * types.
     */
    val secondaryFormatter = lazy(FormatterProvider(this, 0))
    val primaryFormatter = lazy(FormatterProvider(this, 1))

    init {
        val loansData = loansRepository.loadPortfolio(account.id)
        val appSchedulers = schedulers
        val loansOnIo = loansData.subscribeOn(appSchedulers.ioScheduler())

        // Account data request, falling back through the error mapper
        val accountId = account.id
        val accessToken = (accountRepository.session as SessionManager).accessTokenSingle
        val accountRequest = MapObservable(
            accessToken,
            RequestFunctionAdapter(AccountTokenRequest(accountRepository, accountId, 2), 20),
            0
        )
        val accountData = MapObservable(
            accountRequest,
            RequestFunctionAdapter(ErrorMapper(accountRepository, 1), 21),
            3
        )
        val accountOnIo = accountData.subscribeOn(appSchedulers.ioScheduler())
        val userOnIo = userRepository.refreshUser(false).subscribeOn(appSchedulers.ioScheduler())

        // zip emits only after all three sources succeed and fails as soon as any of them fails;
        // the non-null assertion throws if TripleFactory returns null.
        val zipped = Single.zip<Any, Any, Any, Any>(loansOnIo, accountOnIo as Single<Any>, userOnIo) { a, b, c -> TripleFactory(1).invoke(a, b, c)!! }
        val contentStream = zipped.flatMapObservable { LoansReturnCallbacks(this, 3).invoke(it) as Observable<Any> }
            .observeOn(appSchedulers.mainThreadScheduler())
        val withContent = contentStream.doOnNext { LoansReturnCallbacks(this, 4).invoke(it) }
        val fetch = withContent.doOnError { LoansReturnCallbacks(this, 5).invoke(it) }
        val retryTrigger = selectionSubject.doOnNext { LoansReturnCallbacks(this, 2).invoke(it) }
        // The subscription is registered through addDisposable, so the view model keeps the only
        // handle to it.
        val disposable = retryOnReasons(fetch, ComposeUtils.delayInitialLoad(retryTrigger, retryDelay)).subscribe()
        addDisposable(disposable)
    }
}
