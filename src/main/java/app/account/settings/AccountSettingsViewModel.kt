package app.account.settings

import app.account.UserRepository
import config.AppConfig
import app.feedback.FeedbackConfig
import retry.RetryDelay
import app.rx.CombinedSingle
import hf.d_2 as ObservableDoOnError
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.retryWithDelayFromObservable
import dependencies.ForwardingCallback

class AccountSettingsViewModel(
    val appConfig: AppConfig,
    schedulers: SchedulerProvider,
    userRepository: UserRepository,
    val feedbackConfig: FeedbackConfig,
    retryDelay: RetryDelay
) : BaseViewModel() {

    val state = State()

    init {
        // Loads the user; loading, list and error updates are done by AccountSettingsActionHandler
        val scheduled = userRepository.refreshUser(false)
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainThreadScheduler)
        // Handlers 0, 1 and 2 set loading, build the list and record errors, and they are wrapped
        // in that order.
        val withLoading = ObservableDoOnError(
            scheduled,
            ForwardingCallback(AccountSettingsActionHandler(this, 0), 19),
            1
        )
        val withAction = CombinedSingle(1, withLoading, ForwardingCallback(this, 20))
        val withUser = ObservableDoOnError(
            withAction,
            ForwardingCallback(AccountSettingsActionHandler(this, 1), 21),
            2
        )
        val withErrors = ObservableDoOnError(
            withUser,
            ForwardingCallback(AccountSettingsActionHandler(this, 2), 22),
            0
        )
        // Registered with addDisposable so the subscription ends with the view model. Retries are
        // paced by retryDelay.
        addDisposable(withErrors.retryWithDelayFromObservable(retryDelay, state).subscribe())
    }
}
