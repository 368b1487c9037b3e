/*
 * Loads the verification step once, when the view model is created, and publishes the dialog state
 * through stateFlow, which starts at LoadingState. The load runs on the io scheduler and its
 * outcome is handled on the main thread by DepositDialogCallback, with 0 for success and 1 for
 * error. Try-again clicks set the state back to LoadingState and are handed, with the retry delay
 * applied, to retryOnReasonsFromObservable.
 */
package deposit

import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.base.BaseViewModel
import app.ui.common.delayInitialLoad
import app.ui.common.retryOnReasonsFromObservable
import io.reactivex.rxjava3.subjects.PublishSubject
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import verification.flow.ProductConfigRepository

internal class DepositVerificationViewModel(
    schedulers: SchedulerProvider,
    verificationRepository: ProductConfigRepository,
    retryDelay: RetryDelay
) : BaseViewModel() {

    @JvmField
    val tryAgainClicks: PublishSubject<Any> = PublishSubject.create()

    @JvmField
    val stateFlow: MutableStateFlow<DepositDialogState> = MutableStateFlow(LoadingState)
    /**
     * This is the same MutableStateFlow instance as stateFlow, exposed under a second name.
     */
    val state: MutableStateFlow<DepositDialogState> = stateFlow

    init {
        // The subscription is registered with addDisposable so the base view model holds on to it.
        addDisposable(
            verificationRepository.loadVerificationStep()
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThreadScheduler())
                .doOnSuccess { DepositDialogCallback(this, 0).invoke(it) }
                .doOnError { DepositDialogCallback(this, 1).invoke(it) }
                .retryOnReasonsFromObservable(
                    tryAgainClicks.doOnNext { stateFlow.value = LoadingState }.delayInitialLoad(retryDelay)
                )
                .subscribe()
        )
    }
}
