package app.bonds.details

import com.pritatec.bonds.ui.invest.details.BondDetailsArgs
import com.pritatec.data.session.SessionProvider

import app.account.api.AccountDataSource as AccountRepository
import app.async.AsyncResult
import app.async.operators.MappedResult
import app.async.operators.PeekedResult
import app.async.sources.CallableResult
import app.bonds.data.BondFunction
import app.bonds.data.BondFunctionAdapter
import app.bonds.data.BondRepository
import app.bonds.data.BondRepositoryCallback
import app.bonds.data.BondRepositoryImpl
import app.common.AccountOverviews
import app.common.Retries
import app.common.Streams
import app.config.ProductConfigRepository
import functions.Functions as Callbacks
import app.dispatch3.FunctionAdapter
import app.requests.RequestFunction
import retry.RetryDelay
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import app.state.StateStore
import app.state.StateStores
import app.streams.TappedStream
import events.EventSubject
import reactive.Subjects
import app.ui.base.BaseViewModel
import app.account.UserRepository

class BondDetailsViewModel(
    schedulers: SchedulerProvider,
    repository: BondRepository,
    userRepository: UserRepository,
    configRepository: ProductConfigRepository,
    accountRepository: AccountRepository,
    val mapper: BondDetailsMapper,
    retryDelay: RetryDelay,
    val args: BondDetailsArgs,
) : BaseViewModel() {

    val refreshSubject: EventSubject<Any> = Subjects.create("create(...)")
    val investSubject: EventSubject<Any> = Subjects.create("create(...)")
    val cancelSubject: EventSubject<Any> = Subjects.create("create(...)")
    /**
     * The state starts as LoadingState. state and stateStore are the same store.
     */
    val stateStore: StateStore = StateStores.create(LoadingState)
    val state: StateStore = stateStore

    /**
     * If suitability is already completed in the screen args, config comes from the supplier.
     * Otherwise it is read from the repository on a background scheduler.
     */
    init {
        val configSource: AsyncResult
        if (args.config.suitability.isCompleted) {
            val supplier = BondDetailsSupplier(this, 0)
            configSource = CallableResult(supplier, 2)
        } else {
            val config = configRepository.getConfig()
            val configFunction = BondFunction(13)
            val configAdapter = FunctionAdapter(configFunction, 20)
            configSource = MappedResult(config, configAdapter, 1).runOn((schedulers as AppSchedulers).background())
        }
        val user = userRepository.refreshUser(false)
        val appSchedulers = schedulers as AppSchedulers
        val userSource = user.runOn(appSchedulers.background())
        val accountSource = AccountOverviews.observe(accountRepository, args.accountId).runOn(appSchedulers.background())
        val identifier = args.identifier
        val bondRepository = repository as BondRepositoryImpl
        val session = (bondRepository.sessionProvider as SessionProvider).observeSession()
        val requestFunction = RequestFunction(1, identifier, bondRepository)
        val requestAdapter = BondFunctionAdapter(requestFunction, 8)
        // Details are requested from the session stream, so each session emission produces a new
        // request.
        val detailsRequest = MappedResult(session, requestAdapter, 0)
        val repositoryCallback = BondRepositoryCallback(bondRepository, 4)
        val callbackAdapter = BondFunctionAdapter(repositoryCallback, 9)
        val bondDetails: AsyncResult = MappedResult(detailsRequest, callbackAdapter, 3)
        val detailsSource = bondDetails.runOn(appSchedulers.background())
        val detailsHandler = BondDetailsEventHandler(this, 4)
        val detailsAdapter = FunctionAdapter(detailsHandler, 21)
        val peekedDetails = PeekedResult(detailsSource, detailsAdapter, 2)
        val stateMapper = BondDetailsStateMapper(this)
        // Each state mapping takes one value from each of the four sources. The result is
        // delivered on the main scheduler before the result and error peeks run.
        val combined = AsyncResult.zip(
            configSource,
            userSource,
            accountSource,
            peekedDetails,
            FunctionAdapter(stateMapper, 22),
        ).deliverOn(appSchedulers.main())
        val resultHandler = BondDetailsEventHandler(this, 5)
        val resultAdapter = FunctionAdapter(resultHandler, 23)
        val peekedResult = PeekedResult(combined, resultAdapter, 2)
        val errorHandler = BondDetailsEventHandler(this, 0)
        val errorAdapter = FunctionAdapter(errorHandler, 19)
        // The error peek wraps the result peek, so it observes whatever the combined chain ends
        // with.
        val peekedError = PeekedResult(peekedResult, errorAdapter, 0)
        val refreshHandler = BondDetailsEventHandler(this, 1)
        val refreshAdapter = FunctionAdapter(refreshHandler, 16)
        val emptyConsumer = Callbacks.emptyConsumer
        val emptyAction = Callbacks.emptyAction
        val refreshes = TappedStream(refreshSubject, refreshAdapter, emptyConsumer, emptyAction)
        // Only refreshes are wrapped in delayed retries. Invest and cancel events are not retried.
        val retriedRefreshes = Retries.retryWithDelay(refreshes, retryDelay)
        val investHandler = BondDetailsEventHandler(this, 2)
        val investAdapter = FunctionAdapter(investHandler, 17)
        val invests = TappedStream(investSubject, investAdapter, emptyConsumer, emptyAction)
        val cancelHandler = BondDetailsEventHandler(this, 3)
        val cancelAdapter = FunctionAdapter(cancelHandler, 18)
        // All flows share one subscription, which is registered so it is disposed together with
        // the view model.
        val subscription = Streams.merge(
            peekedError,
            retriedRefreshes,
            invests,
            TappedStream(cancelSubject, cancelAdapter, emptyConsumer, emptyAction),
        ).subscribe()
        addDisposable(subscription)
    }
}
