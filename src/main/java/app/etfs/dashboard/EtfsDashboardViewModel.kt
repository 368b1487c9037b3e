package app.etfs.dashboard

import app.account.UserRepository
import app.account.api.AccountDataSource
import app.dashboard.mapping.DashboardStateMapper as StateCombiner
import app.data.api.ApiRequestTransformer
import app.provider.StrategyLazyHolder
import app.remote.Dependencies
import app.remote.apiCaller
import app.remote.apiService
import app.ui.common.observeAccount
import app.ui.common.retryOnReasonsFromObservable
import app.ui.common.withRetryDelay
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import com.pritatec.etfs.network.model.toReal
import com.pritatec.etfs.ui.dashboard.EtfsDashboardArgs
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow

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
    /** The try-again clicks of the error state. */
    val intent: PublishSubject<Unit> = PublishSubject.create()
    val refreshSubject: PublishSubject<Unit> get() = intent
    /** Changes made on this screen (an order cancelled): the content stays, marked refreshing, while it loads again. */
    val dataChangesPrivate: PublishSubject<Unit> = PublishSubject.create()
    val initialState: MutableStateFlow<DashboardState> = MutableStateFlow(EtfsDefaultState.INSTANCE)
    val currentState = initialState

    init {
        val userObs = userRepository.refreshUser(false).subscribeOn(schedulers.ioScheduler())

        val detailsObs = observeAccount(accountRepository, args.accountId)
            .subscribeOn(schedulers.ioScheduler())

        // Each request runs with the session's access token; a failure goes through the global error handler.
        val api = repository.apiClient.apiService
        val portfolioObs = request { language, token -> api.getPortfolio(language, token, args.accountId) }
            .subscribeOn(schedulers.ioScheduler())
        val ordersHistoryObs = request { language, token -> api.getOrdersHistorical(language, token, args.accountId) }
            .subscribeOn(schedulers.ioScheduler())
        val ordersActiveObs = request { language, token -> api.getOrdersActive(language, token, args.accountId) }
            .map { orders -> orders.mapNotNull { it.toReal() } }
            .subscribeOn(schedulers.ioScheduler())

        val combiner = StateCombiner(this, 1)
        // Five sources feed the combiner: user, account details, portfolio, order history and
        // active orders. The main-thread scheduler is passed after combining.
        val combinedObs: Single<DashboardState> = Single.zip(
            userObs,
            detailsObs,
            portfolioObs,
            ordersHistoryObs,
            ordersActiveObs,
        ) { user, details, portfolio, history, active -> combiner(user, details, portfolio, history, active) as DashboardState }
            .observeOn(schedulers.mainThreadScheduler())
        val stateObs = combinedObs.onErrorReturn(DashboardFailureHandler(this)::apply)

        // Only the try-again clicks are delayed by the retry delay. The data-change streams get no
        // delay: a shared change shows the loading state, a private one keeps the content, refreshing.
        val retriedIntentObs = intent.doOnNext { DashboardCallback(this, 1)(it) }.withRetryDelay(retryDelay)
        val dataChangesObs = dataChanges.createdAt.doOnNext { DashboardCallback(this, 2)(it) }
        val privateChangesObs = dataChangesPrivate.doOnNext { DashboardCallback(this, 3)(it) }

        // The state stream loads at once and again on each intent, shared or private data change.
        val subscription = retryOnReasonsFromObservable(stateObs, retriedIntentObs, dataChangesObs, privateChangesObs)
            .subscribe { DashboardCallback(this, 0)(it) }

        // addDisposable ties the only subscription to the view model, so no stream is kept apart
        // from it.
        addDisposable(subscription)
    }

    private fun <T : Any> request(call: (String, String) -> Single<retrofit2.Response<T>>): Single<T> {
        val caller = repository.apiClient.apiCaller
        return repository.session.accessTokenSingle
            .flatMap { token -> caller.withNetworkCheck(call(caller.clientHeader(), ApiRequestTransformer.bearer(token))) }
            .onErrorResumeNext { repository.globalErrorHandler.handleSingleError(it) }
    }
}
