package app.strategy.nav

import app.account.UserRepository
import app.account.api.AccountDataSource
import app.data.api.ApiRequestTransformer
import app.provider.StrategyLazyHolder as StrategyDataChanges
import app.strategy.data.StrategyRepository as LoansRepository
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.retryOnReasonsFromObservable
import app.ui.common.withRetryDelay
import com.pritatec.data.session.SessionManager
import com.pritatec.invest.strategy.ui.creation.StrategyCreationArgs
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewCombiner
import com.pritatec.loans.ui.invest.LoansManagePortfoliosArgs
import data.portfolio.PortfolioRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model for the manage-portfolios screen. All loading and reload wiring is built once in
 * init, and each subscription goes through addDisposable so it lives only as long as the view
 * model.
 */
class ManagePortfoliosViewModel(
    val schedulers: SchedulerProvider,
    accountRepository: AccountDataSource,
    val strategyRepository: PortfolioRepository,
    userRepository: UserRepository,
    val loansRepository: LoansRepository,
    val mapper: ManagePortfoliosMapper,
    dataChanges: StrategyDataChanges,
    retryDelay: RetryDelay,
    val args: LoansManagePortfoliosArgs
) : BaseViewModel() {

    /** The error state's try-again clicks (tryAgainClicks). */
    val strategyUpdates: PublishSubject<Unit> = PublishSubject.create()
    /** Reloads that keep the content, marked refreshing: the pull to refresh, a stop, resume or priority change. */
    @JvmField
    val portfolioUpdates: PublishSubject<Unit> = PublishSubject.create()

    val actionProcessor: MutableStateFlow<PortfolioState> = MutableStateFlow(LoadingState)

    /** The screen state: the content collects it as actionRelay, the callbacks set it as state. */
    @JvmField
    val actionRelay = actionProcessor
    val state get() = actionProcessor
    val tryAgainClicks get() = strategyUpdates
    val priorityRepository get() = loansRepository
    val createRequestEvents: PublishSubject<Pair<String, StrategyCreationArgs>> = PublishSubject.create()
    /**
     * The same object as createRequestEvents, viewed with a typed element. The cast copies
     * nothing, so both names see the same events.
     */
    val createRequestRelay = createRequestEvents as Observable<Pair<String, StrategyCreationArgs>>

    init {
        // Combines the five data sources into the screen state and reloads it on updates
        val io = schedulers.ioScheduler()
        // The strategy parameters (GET /v2/strategies/parameters).
        @Suppress("UNCHECKED_CAST")
        val configFlowable = (strategyRepository.getPortfolioList() as Single<Any>).subscribeOn(io).toObservable()
        // The notifications, as the user's notification settings carry them.
        val userChanges = (userRepository.observeNotificationSettings() as Observable<Any>).map { (it as Pair<*, *>).first as Any }.subscribeOn(io)
        val userFlowable = userRepository.refreshUser(false).subscribeOn(io).toObservable()
        val accountId = args.accountId
        // Strategies are loaded for args.accountId (the account's currency) with the session's
        // token; a failure goes through the global error handler before the io scheduler is applied.
        val client = strategyRepository.apiClient
        val strategiesFlowable = (strategyRepository.session as SessionManager).accessTokenSingle
            .flatMap { token ->
                client.requestTransformer.withNetworkCheck(
                    client.api.getStrategies(client.requestTransformer.getLanguageCode(), ApiRequestTransformer.getBearer(token), accountId))
            }
            .onErrorResumeNext { strategyRepository.errorHandler.handleSingleError(it) }
            .subscribeOn(io).toObservable()
        val accountFlowable = accountRepository.loadAccount(false).subscribeOn(io).toObservable()
        val combiner = StrategyOverviewCombiner(1)
        // The combiner gets the sources in this order: config, user changes, user, strategies,
        // account. Reordering the arguments changes which value lands in each slot.
        val combined = Observable.combineLatest(
            configFlowable,
            userChanges,
            userFlowable,
            strategiesFlowable,
            accountFlowable,
        ) { config, notifications, user, strategies, account -> combiner(config, notifications, user, strategies, account) }
        // Each combined result is turned into screen state by this view model's own callback.
        val toState = ManagePortfoliosFunction(this, 4)
        val state = combined.map { toState(it) as PortfolioState }
        val observedState = state.subscribeOn(io).observeOn(schedulers.mainThreadScheduler())
        val stateWithSideEffects = observedState.doOnNext { ManagePortfoliosFunction(this, 2)(it) }
        val fetched = stateWithSideEffects.doOnError { ManagePortfoliosFunction(this, 3)(it) }
        // Only strategy updates get the delayed retry. Portfolio and currency updates are passed
        // as they are.
        val retriedUpdates = strategyUpdates.doOnNext { ManagePortfoliosFunction(this, 5)(it) }.withRetryDelay(retryDelay)
        // State reloads are driven by strategy updates, portfolio updates and currency updates,
        // alongside the initial fetch.
        val subscription = retryOnReasonsFromObservable(
            fetched,
            retriedUpdates,
            portfolioUpdates.doOnNext { ManagePortfoliosFunction(this, 0)(it) },
            dataChanges.currency
        ).subscribe()
        addDisposable(subscription)
        // A priority change (portfolio id, priority) from the priority sheet is saved with the io
        // scheduler; the main-thread scheduler is applied afterwards, and the list then reloads.
        val portfolioChanges: Observable<Any> = dataChanges.target
        // Each saved change reloads the list (the changes never complete, so the reload follows each save).
        val portfolioChangesCompletable = portfolioChanges
            .flatMapCompletable { (ManagePortfoliosFunction(this, 1)(it) as io.reactivex.rxjava3.core.Completable).doOnComplete(EmitUnitRunnable(this, 0)) }
            .subscribeOn(io)
        val portfolioChangesDisposable = portfolioChangesCompletable.observeOn(schedulers.mainThreadScheduler())
            .subscribe()
        addDisposable(portfolioChangesDisposable)
    }
}
