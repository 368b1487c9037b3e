package torrano

import Df.V_2
import af.d_2
import app.auth.AccessTokenProvider
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.loadWithRetry
import app.ui.common.retryOnReasonsFromObservable
import com.pritatec.etfs.ui.create.EtfCreateArgs
import com.pritatec.etfs.ui.landing.TorraNoArgs
import ef.H_2
import hf.f_2
import io.reactivex.rxjava3.subjects.PublishSubject as e_2
import productconfig.ProductConfigMappers
import retry.RetryDelay
import rx.newSubject
import Te.*

class TorraNoPresenter(
    schedulers: SchedulerProvider,
    val mapper: AmountFormatter,
    configRepository: AccessTokenProvider,
    retryDelay: RetryDelay,
    args: TorraNoArgs
) : BaseViewModel() {

    val landingArgs = args

    val tryAgainClicks: e_2<Unit> = newSubject("create(...)")
    val refreshClicks: e_2<Unit> = newSubject("create(...)")
    val createClicks: e_2<EtfCreateArgs> = newSubject("create(...)")

    val createClickStream = createClicks

    val stateSubject = V_2.b<LandingState>(LoadingState)
    val state = stateSubject

    init {
        val configSource = f_2(configRepository.getConfig(), ProductConfigMappers(8), 1)
        val appSchedulers = schedulers as AppSchedulers
        // The config fetch gets the io scheduler, and the mapped result gets the ui scheduler.
        val subscribed = configSource.i(appSchedulers.io())
        val mapped = f_2(subscribed, LandingStateHandler(this, 0), 1).f(appSchedulers.ui())
        // failures turn into the error state instead of ending the stream
        val contentOrError = f_2(mapped, { ErrorState(false, tryAgainClicks) }, 2)

        val onError = d_2.d
        val onComplete = d_2.c

        val onTryAgain = LandingStateHandler(this, 1)
        // Each try-again click first marks the error as retrying, then drives a retry paced by
        // retryDelay.
        val retryTrigger = H_2(tryAgainClicks, { onTryAgain(it) }, onError, onComplete)
            .retryOnReasonsFromObservable(retryDelay)

        val onRefresh = LandingStateHandler(this, 2)
        // The content stream reloads on either trigger: a try-again click or a refresh click.
        val loading = loadWithRetry(
            contentOrError,
            retryTrigger,
            H_2(refreshClicks, { onRefresh(it) }, onError, onComplete)
        )

        val onState = LandingStateHandler(this, 3)
        // Every content or error state goes through handler kind 3, and the base view model owns
        // the subscription.
        submitStateDisposable(
            H_2(loading, { onState(it) }, onError, onComplete).y()
        )
    }
}
