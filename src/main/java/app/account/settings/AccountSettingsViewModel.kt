package app.account.settings

import app.account.UserRepository
import config.AppConfig
import app.feedback.FeedbackConfig
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.retryWithDelayFromObservable
import app.ui.common.withRetryDelay

class AccountSettingsViewModel(
    val appConfig: AppConfig,
    schedulers: SchedulerProvider,
    userRepository: UserRepository,
    val feedbackConfig: FeedbackConfig,
    retryDelay: RetryDelay
) : BaseViewModel() {

    val state = State()

    init {
        // Loads the user; AccountSettingsActionHandler 0, 1 and 2 set loading, build the list and
        // record errors, and loading ends however the load finishes.
        val handler = { kind: Int -> AccountSettingsActionHandler(this, kind) }
        // Registered with addDisposable so the subscription ends with the view model. A try-again
        // click of the error dialog loads again, paced by retryDelay.
        addDisposable(
            userRepository.refreshUser(false)
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.mainThreadScheduler)
                .doOnSubscribe { handler(0)(it) }
                .doFinally { state.contentState.loading.set(false) }
                .doOnSuccess { handler(1)(it) }
                .doOnError { handler(2)(it) }
                .retryWithDelayFromObservable(state.contentState.tryAgainClicks.withRetryDelay(retryDelay))
                .subscribe()
        )
    }
}
