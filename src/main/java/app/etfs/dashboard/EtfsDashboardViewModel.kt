package app.etfs.dashboard

import Df.V_2
import app.account.UserRepository
import app.account.api.AccountDataSource
import app.common.AccountExtensions
import app.common.Extensions
import app.common.ObservableUtils
import app.common.actions.LambdaAdapter
import app.common.combine.StateCombiner
import app.functions.FunctionAdapter
import app.provider.StrategyLazyHolder
import app.remote.Dependencies
import app.remote.ErrorMapper
import app.remote.TokenRequestFunction
import retry.RetryDelay
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import com.pritatec.data.session.SessionManager
import com.pritatec.etfs.ui.dashboard.EtfsDashboardArgs
import Te.*

/**
 * Every stream is built once here and tied to one subscription for the view model's life.
 */
class EtfsDashboardViewModel(
    val schedulers: SchedulerProvider,
    val repository: Dependencies,
    userRepository: UserRepository,
    accountRepository: AccountDataSource,
    dataChanges: StrategyLazyHolder,
    val dataChangesPublisher: StrategyLazyHolder,
    val mapper: DashboardMappers,
    retryDelay: RetryDelay,
    val args: EtfsDashboardArgs,
) : BaseViewModel() {
    val intent = n1.d_2.p("create(...)")
    val dataChangesPrivate = n1.d_2.p("create(...)")
    val initialState = V_2.b(EtfsDefaultState.INSTANCE)
    val currentState = initialState

    init {
        val user = userRepository.refreshUser(false)
        // This cast only works if the provider is an AppSchedulers; any other provider throws
        // ClassCastException when the view model is built.
        val appSchedulers = schedulers as AppSchedulers
        val userObs = user.i(appSchedulers.ioScheduler())

        val detailsObs = AccountExtensions.getAccount(accountRepository, args.accountId)
            .i(appSchedulers.ioScheduler())

        // Each request runs on the current session and resumes through the repository on error
        val portfolioAccountId = args.accountId
        val session = repository.session
        // This cast requires repository.session to be a SessionManager. The other two requests
        // reuse this session.
        val portfolioSession = (session as SessionManager).observeSession()
        val portfolioRequest = hf.f_2(
            portfolioSession,
            FunctionAdapter(TokenRequestFunction(repository, portfolioAccountId, 1), 11),
            0
        )
        val portfolio = hf.f_2(portfolioRequest, FunctionAdapter(ErrorMapper(repository, 2), 12), 3)
        val portfolioObs = portfolio.i(appSchedulers.ioScheduler())

        val ordersHistoryAccountId = args.accountId
        // Each request observes the session on its own. Only the account id and the numeric tags
        // differ between the three requests.
        val ordersHistorySession = session.observeSession()
        val ordersHistoryRequest = hf.f_2(
            ordersHistorySession,
            FunctionAdapter(TokenRequestFunction(repository, ordersHistoryAccountId, 4), 18),
            0
        )
        val ordersHistory = hf.f_2(ordersHistoryRequest, FunctionAdapter(ErrorMapper(repository, 6), 19), 3)
        val ordersHistoryObs = ordersHistory.i(appSchedulers.ioScheduler())

        val ordersActiveAccountId = args.accountId
        val ordersActiveSession = session.observeSession()
        val ordersActiveRequest = hf.f_2(
            ordersActiveSession,
            FunctionAdapter(TokenRequestFunction(repository, ordersActiveAccountId, 3), 16),
            0
        )
        val ordersActive = hf.f_2(ordersActiveRequest, FunctionAdapter(ErrorMapper(repository, 4), 17), 3)
        val ordersActiveObs = ordersActive.i(appSchedulers.ioScheduler())

        val combiner = StateCombiner(this, 1)
        // Five sources feed the combiner: user, account details, portfolio, order history and
        // active orders. The main-thread scheduler is passed after combining.
        val combinedObs = io.reactivex.rxjava3.core.Single.zip(
            userObs,
            detailsObs,
            portfolioObs,
            ordersHistoryObs,
            ordersActiveObs,
            LambdaAdapter(combiner, 6)
        ).f(appSchedulers.mainThreadScheduler())
        val stateObs = hf.f_2(combinedObs, DashboardFailureHandler(this), 2)

        val emptyHandler = af.d_2.d
        val emptyCallback = af.d_2.c

        val intentObs = ef.H_2(intent, LambdaAdapter(DashboardCallbacks(this, 1), 8), emptyHandler, emptyCallback)
        // Only the intent stream is wrapped with retryWithDelay. The data-change streams get no
        // retry.
        val retriedIntentObs = Extensions.retryWithDelay(intentObs, retryDelay)

        val currentDataChanges = dataChanges.dataChanged
        val dataChangesObs = ef.H_2(
            currentDataChanges,
            LambdaAdapter(DashboardCallbacks(this, 2), 9),
            emptyHandler,
            emptyCallback
        )

        // The state stream, intents, shared data changes and private data changes merge into the
        // one stream subscribed below.
        val merged = ObservableUtils.merge(
            stateObs,
            retriedIntentObs,
            dataChangesObs,
            ef.H_2(dataChangesPrivate, LambdaAdapter(DashboardCallbacks(this, 3), 4), emptyHandler, emptyCallback)
        )

        val subscription = ef.H_2(
            merged,
            LambdaAdapter(DashboardCallbacks(this, 0), 5),
            emptyHandler,
            emptyCallback
        ).y()

        // addDisposable ties the only subscription to the view model, so no stream is kept apart
        // from it.
        addDisposable(subscription)
    }
}
