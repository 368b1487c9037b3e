/*
 * Loads the ETF product configuration when created and turns each result into screen state or
 * navigation. The configuration from the fragment arguments and a fresh one from the repository
 * are merged into one stream, and each value goes to EtfsMainConfigHandler. A try-again tap shows
 * a retrying error state and, after the retry delay, restarts that stream. The ui flow and event
 * subjects are fields so the handlers and EtfsMainState can share them.
 */
package app.etfs.navigation

import adapters.FunctionAdapter

import app.ui.base.BaseViewModel

import com.pritatec.etfs.ui.dashboard.EtfsDashboardArgs
import com.pritatec.etfs.ui.landing.TorraNoArgs
import com.pritatec.etfs.ui.main.EtfsArgs

import kotlinx.coroutines.flow.MutableStateFlow
import flow.StateFlows

import functions.Functions

import com.pritatec.product.config.network.model.ProductConfigDO

import ef.H_2 as DoOnNextObservable

import app.provider.StrategyLazyHolder

import app.config.ProductConfigRepository

import retry.RetryDelay

import io.reactivex.rxjava3.core.Single

import app.scheduler.SchedulerProvider

import hf.f_2 as SingleFunctionOperator


import events.EventSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import app.retry.restartOn
import app.ui.common.withRetryDelay
import io.reactivex.rxjava3.core.BackpressureStrategy

class EtfsMainViewModel(
    schedulers: SchedulerProvider,
    repository: ProductConfigRepository,
    dataChangesPublisher: StrategyLazyHolder,
    retryDelay: RetryDelay,
    args: EtfsArgs
) : BaseViewModel() {

    val dataChangesPublisher: StrategyLazyHolder = dataChangesPublisher

    val args: EtfsArgs = args

    val tryAgainClicks: PublishSubject<Unit> = PublishSubject.create()

    val toDashboard: EventSubject<EtfsDashboardArgs> = EventSubject.create()

    val toLanding: EventSubject<TorraNoArgs> = EventSubject.create()

    /**
     * Starts at the default state until the first configuration or try-again tap is handled.
     */
    val ui: MutableStateFlow<EtfsState> = StateFlows.create(EtfsDefaultState.INSTANCE)

    val state: EtfsMainState = EtfsMainState(ui = ui, toDashboard = toDashboard, toLanding = toLanding)

    init {
        // Reads the configuration given in args each time the stream is subscribed or restarted.
        val cached = Single.fromCallable { args.config }

        val request = repository.getConfig()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())

        // The trailing number of each adapter and operator selects the wrapped operation.
        val configs =
            Single.merge(
                cached,
                SingleFunctionOperator(
                    SingleFunctionOperator(request, FunctionAdapter(ProductConfigDO::etfConfig, 9), 1),
                    // A failed load is logged and yields the args' config (as MelviTo's main view model does).
                    FunctionAdapter({ e: Throwable -> timber.log.Timber.e(e, "EtfsMainViewModel failed"); args.config }, 10),
                    2
                )
            )

        // Each try-again tap first shows the retrying error state, then acts as the restart
        // trigger below.
        val retries = DoOnNextObservable(
            tryAgainClicks,
            FunctionAdapter(EtfsMainConfigHandler(this, 0), 11),
            Functions.EMPTY_CONSUMER,
            Functions.EMPTY_ACTION
        )

        // The subscription is registered with addDisposable so it ends with the view model.
        DoOnNextObservable(
            configs.restartOn(retries.withRetryDelay(retryDelay).toFlowable(BackpressureStrategy.LATEST)).toObservable(),
            FunctionAdapter(EtfsMainConfigHandler(this, 1), 12),
            Functions.EMPTY_CONSUMER,
            Functions.EMPTY_ACTION
        )
            .subscribe()
            .let(::addDisposable)
    }

}
