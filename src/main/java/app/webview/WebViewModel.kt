/*
 * Loads the user's details for a web page when the view model is constructed, retries that load
 * through state.tryAgainClicks paced by retryDelay, and repeats it on a timer. Results reach the
 * page through toWebView, which State shares with the view.
 */
package app.webview

import app.account.UserRepository
import app.provider.StrategyLazyHolder as DataChangesPublisher
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.delayInitialLoad
import app.ui.common.retryOnReasonsFromObservable
import java.util.concurrent.TimeUnit
import Te.*

class WebViewModel(
    val schedulers: SchedulerProvider,
    val userRepository: UserRepository,
    private val retryDelay: RetryDelay,
    private val dataChangesPublisher: DataChangesPublisher
) : BaseViewModel() {

    // Created here and handed to State so the view model and the view use the same subject.
    private val toWebView = io.reactivex.rxjava3.subjects.PublishSubject.create<Any?>()

    val state = State(toWebView = toWebView)


    init {
        val retrySubscription = loadWebSession()
            .retryOnReasonsFromObservable(
                state.tryAgainClicks.delayInitialLoad(
                    retryDelay
                )
            )
            .y()
        // Registered so the subscription is disposed along with the view model.
        addDisposable(retrySubscription)

        // Timed refresh of the user details
        val refresh = io.reactivex.rxjava3.core.Observable.intervalRange(0L, 7L, 4L, 8L, TimeUnit.MINUTES, pf.e_2.b)
            .p { loadWebSession() }
        val refreshObserver = kf.d_2({}, {})
        // intervalRange(0, 7, 4, 8, MINUTES) gives seven ticks, the first after 4 minutes and then
        // every 8, the last at 52 minutes; each tick starts a fresh loadWebSession.
        refresh.z(refreshObserver)
        addDisposable(refreshObserver)
    }


    // Loads the page's access token on the injected schedulers: loading on subscribe, the token to the
    // page on success, the error state on failure (SuitabilityViewModelAction kinds 0 to 2)
    fun loadWebSession() = hf.d_2(
        hf.d_2(
            hf.d_2(
                userRepository.observeUserDetails()
                    .i(schedulers.io())
                    .f(schedulers.ui()),
                { SuitabilityViewModelAction(this, 0)(it) },
                1
            ),
            { SuitabilityViewModelAction(this, 1)(it) },
            2
        ),
        { SuitabilityViewModelAction(this, 2)(it) },
        0
    )


    override fun onCleared() {
        // Signalled before super.onCleared runs.
        dataChangesPublisher.createdAtLazy.c(Unit)
        super.onCleared()
    }

}
