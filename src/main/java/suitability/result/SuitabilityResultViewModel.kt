package suitability.result

import androidx.databinding.ObservableBoolean
import app.account.UserRepository
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.retryOnReasons
import app.ui.common.withRetryDelay
import com.pritatec.data.user.model.UserDO
import com.pritatec.suitability.ui.result.SuitabilityResultArgs
import io.reactivex.rxjava3.core.Single
import retry.RetryDelay

/**
 * The suitability result screen: the survey's result in [args] and the user's strategy categories
 * (from the args' user, or loaded again when the survey screen could not load it) become the rows
 * that [ResultLoadCallback] builds (kind 1); loading, the rows and a load error go to [viewState]
 * (kinds 0, 2 and other). The error's try again loads again after the retry delay.
 */
class SuitabilityResultViewModel(
    val schedulers: SchedulerProvider,
    val userRepository: UserRepository,
    val mapper: DelegateOwner,
    retryDelay: RetryDelay,
    val args: SuitabilityResultArgs,
) : BaseViewModel() {

    val viewState = SuitabilityResultState()

    /** The content view's list state, as the screen's binding reads it. */
    val contentState: SuitabilityResultState get() = viewState

    /** Reached right after the survey, so the screen has no back navigation and shows its done button. */
    val showBackNavigation = ObservableBoolean(false)

    init {
        val user: Single<UserDO> = args.user?.let { Single.just(it) }
            ?: userRepository.refreshUser(false).map { it as UserDO }
        addDisposable(
            user.map { ResultLoadCallback(this, 1)(it) as List<*> }
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThreadScheduler())
                .doOnSubscribe { ResultLoadCallback(this, 0)(Unit) }
                .doOnSuccess { ResultLoadCallback(this, 2)(it) }
                .doOnError { ResultLoadCallback(this, 3)(it) }
                .retryOnReasons(viewState.state.tryAgainClicks.withRetryDelay(retryDelay))
                .subscribe()
        )
    }
}
