package app.strategy.nav

import app.account.UserRepository
import app.account.api.AccountDataSource
import app.datachanges.StrategyDataChanges
import app.functions.FunctionAdapter
import app.loans.LoansRepository
import app.reactive.Processors
import retry.RetryDelay
import app.functions.FunctionAdapter as RxAdapter
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.ReloadOperators
import app.ui.common.RetryOperators
import com.pritatec.data.session.SessionManager
import com.pritatec.invest.strategy.ui.creation.StrategyCreationArgs
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewCombiner
import com.pritatec.loans.ui.invest.LoansManagePortfoliosArgs
import data.portfolio.PortfolioRepository
import data.portfolio.PortfolioRepositoryCall
import data.portfolio.PortfolioRepositoryFallback
import Te.*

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

    val strategyUpdates = Processors.create("create(...)")
    val portfolioUpdates = Processors.create("create(...)")

    val actionProcessor = Df.V_2.b(LoadingState)

    val actionRelayRelay = actionProcessor
    val createRequestEvents = Processors.create("create(...)")
    /**
     * The same object as createRequestEvents, viewed with a typed element. The cast copies
     * nothing, so both names see the same events.
     */
    val createRequestRelay = createRequestEvents as io.reactivex.rxjava3.core.Observable<Pair<String, StrategyCreationArgs>>

    init {
        // Combines the five data sources into the screen state and reloads it on updates
        val configSource = strategyRepository.loadConfig()
        // Assumes the injected provider is an AppSchedulers. Any other SchedulerProvider fails
        // here with ClassCastException while the view model is being constructed.
        val appSchedulers = schedulers as AppSchedulers
        val configFlowable = configSource.i(appSchedulers.ioScheduler()).j()
        val userChanges = userRepository.userUpdates().B(appSchedulers.ioScheduler())
        val userFlowable = userRepository.refreshUser(false).i(appSchedulers.ioScheduler()).j()
        val accountId = args.accountId
        val session = (strategyRepository.sessionManager as SessionManager).observeSession()
        // Strategies are loaded for args.accountId from the observed session. The result then
        // passes through PortfolioRepositoryFallback before the io scheduler is applied.
        val loadStrategies = PortfolioRepositoryCall(strategyRepository, accountId, 3)
        val loadStrategiesFunction = FunctionAdapter(loadStrategies, 21)
        val strategies = hf.f_2(session, loadStrategiesFunction, 0)
        val strategiesFallback = PortfolioRepositoryFallback(strategyRepository, 8)
        val strategiesFallbackFunction = FunctionAdapter(strategiesFallback, 22)
        val strategiesOrFallback = hf.f_2(strategies, strategiesFallbackFunction, 3)
        val strategiesFlowable = strategiesOrFallback.i(appSchedulers.ioScheduler()).j()
        val accountFlowable = accountRepository.loadAccount(false).i(appSchedulers.ioScheduler()).j()
        val combiner = StrategyOverviewCombiner(1)
        // The combiner gets the sources in this order: config, user changes, user, strategies,
        // account. Reordering the arguments changes which value lands in each slot.
        val combined = io.reactivex.rxjava3.core.Observable.combineLatest(
            configFlowable,
            userChanges,
            userFlowable,
            strategiesFlowable,
            accountFlowable,
            RxAdapter(combiner, 11)
        )
        val toState = ViewModelCallback(this, 4)
        val toStateFunction = RxAdapter(toState, 12)
        // Each combined result is turned into screen state by this view model's own callback.
        val state = ef.u0_2(combined, toStateFunction, 0)
        val observedState = state.B(appSchedulers.ioScheduler()).v(appSchedulers.mainThreadScheduler())
        val onState = ViewModelCallback(this, 2)
        val onStateConsumer = RxAdapter(onState, 9)
        val emptyConsumer = af.d_2.d
        val emptyAction = af.d_2.c
        val stateWithSideEffects = ef.H_2(observedState, onStateConsumer, emptyConsumer, emptyAction)
        val onFetch = ViewModelCallback(this, 3)
        val fetched = stateWithSideEffects.m(RxAdapter(onFetch, 10))
        val onStrategyUpdate = ViewModelCallback(this, 5)
        val onStrategyUpdateConsumer = RxAdapter(onStrategyUpdate, 4)
        val strategyUpdateEvents = ef.H_2(strategyUpdates, onStrategyUpdateConsumer, emptyConsumer, emptyAction)
        // Only strategy updates get the delayed retry. Portfolio and currency updates are passed
        // as they are.
        val retriedUpdates = RetryOperators.retryWithDelay(strategyUpdateEvents, retryDelay)
        val onPortfolioUpdate = ViewModelCallback(this, 0)
        val onPortfolioUpdateConsumer = RxAdapter(onPortfolioUpdate, 5)
        // State reloads are driven by strategy updates, portfolio updates and currency updates,
        // alongside the initial fetch.
        val subscription = ReloadOperators.retryOnReasons(
            fetched,
            retriedUpdates,
            ef.H_2(portfolioUpdates, onPortfolioUpdateConsumer, emptyConsumer, emptyAction),
            dataChanges.currencyUpdates
        ).y()
        addDisposable(subscription)
        val onPortfolioChange = ViewModelCallback(this, 1)
        val onPortfolioChangeFunction = RxAdapter(onPortfolioChange, 6)
        val portfolioChanges = dataChanges.portfolioUpdates
        // Portfolio changes from dataChanges are handled with the io scheduler, and the
        // main-thread scheduler is applied afterwards.
        val portfolioChangesCompletable =
            df.b_2(7, portfolioChanges, onPortfolioChangeFunction).h(appSchedulers.ioScheduler())
        val mainThread = appSchedulers.mainThreadScheduler()
        val portfolioChangesDisposable = df.b_2(3, portfolioChangesCompletable, mainThread).e()
        addDisposable(portfolioChangesDisposable)
    }
}
