package torrano

import kotlinx.coroutines.flow.MutableStateFlow
import app.config.ProductConfigRepository
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.delayInitialLoad
import app.ui.common.retryOnReasonsFromObservable
import com.pritatec.etfs.ui.create.EtfCreateArgs
import com.pritatec.etfs.ui.landing.TorraNoArgs
import io.reactivex.rxjava3.subjects.PublishSubject
import retry.RetryDelay

class TorraNoPresenter(
    schedulers: SchedulerProvider,
    val mapper: AmountFormatter,
    configRepository: ProductConfigRepository,
    retryDelay: RetryDelay,
    args: TorraNoArgs
) : BaseViewModel() {

    val landingArgs = args

    val tryAgainClicks: PublishSubject<Unit> = PublishSubject.create()
    val refreshClicks: PublishSubject<Unit> = PublishSubject.create()
    val createClicks: PublishSubject<EtfCreateArgs> = PublishSubject.create()

    val createClickStream = createClicks

    val stateSubject = MutableStateFlow<LandingState>(LoadingState)
    val state = stateSubject

    init {
        val appSchedulers = schedulers as AppSchedulers
        // The ETF part of the product configuration is fetched on the io scheduler and mapped to
        // the landing content (handler kind 0) on the ui scheduler; a failure turns into the error
        // state instead of ending the stream.
        val contentOrError = configRepository.getConfig()
            .map { it.etfConfig }
            .subscribeOn(appSchedulers.io())
            .map { LandingStateHandler(this, 0)(it) as LandingState }
            .observeOn(appSchedulers.ui())
            .onErrorReturn { ErrorState(false, tryAgainClicks) }

        // Each try-again click first marks the error as retrying (kind 1), then drives a reload
        // paced by retryDelay; each refresh click shows the loading state (kind 2) and reloads.
        val retryTrigger = tryAgainClicks.doOnNext { LandingStateHandler(this, 1)(it) }.delayInitialLoad(retryDelay)
        val refreshTrigger = refreshClicks.doOnNext { LandingStateHandler(this, 2)(it) }

        // Every content or error state goes through handler kind 3, and the base view model owns
        // the subscription.
        addDisposable(
            contentOrError.retryOnReasonsFromObservable(retryTrigger, refreshTrigger)
                .subscribe { LandingStateHandler(this, 3)(it) }
        )
    }
}
