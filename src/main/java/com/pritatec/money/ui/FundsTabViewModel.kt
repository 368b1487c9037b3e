/*
 * Loads the verification step once at creation and publishes the outcome as a FundsTabEvent state
 * flow that starts in the loading state. A completed step yields content leading to the funds
 * screen; otherwise it leads to the verification flow. A failure publishes an error state tied to
 * retrySubject. Each try-again click marks the error as retrying and triggers a new load attempt.
 */
package com.pritatec.money.ui

import app.ui.base.BaseViewModel
import com.pritatec.verification.flow.ui.VerificationFlowArgs
import app.ui.common.delayInitialLoad
import app.ui.common.retryOnReasonsFromObservable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import io.reactivex.rxjava3.subjects.PublishSubject
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import verification.flow.ProductConfigRepository as VerificationRepository

internal class FundsTabViewModel(
    schedulers: SchedulerProvider,
    verificationRepository: VerificationRepository,
    retryDelay: RetryDelay,
) : BaseViewModel() {

    /**
     * Starts in the loading state, so the screen shows a loader until the first result arrives.
     */
    @JvmField val stateSubject = MutableStateFlow<FundsTabEvent>(FundsTabDismissEvent.INSTANCE)
    @JvmField val retrySubject = PublishSubject.create<Unit>()
    /**
     * Read-only view of stateSubject, which the fragment collects as Compose state.
     */
    val stateObservable: StateFlow<FundsTabEvent> = stateSubject

    init {
        // The load runs on the io scheduler, and its results are observed on main. As a result,
        // the success and error states are written on the main thread.
        addDisposable(
            verificationRepository
                .loadVerificationStep()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .doOnSuccess { step ->
                    stateSubject.value = ContentState(
                        if (step.completed) FundsCompletedEvent.INSTANCE else VerificationFlow(VerificationFlowArgs(VerificationFlowArgs.Redirect.MONEY_TAB))
                    )
                }
                .doOnError {
                    // retrying = false leaves the error view idle until the next click.
                    stateSubject.value = ErrorState(
                        retrying = false,
                        tryAgainClicks = retrySubject,
                    )
                }
                // Loading is retried whenever "try again" is clicked.
                .retryOnReasonsFromObservable(
                    retrySubject
                        .doOnNext {
                            // Set on each click so the error view shows a retry under way while
                            // the next attempt runs.
                            stateSubject.value = ErrorState(
                                retrying = true,
                                tryAgainClicks = retrySubject,
                            )
                        }
                        .delayInitialLoad(retryDelay),
                )
                .subscribe()
        )
    }

}
