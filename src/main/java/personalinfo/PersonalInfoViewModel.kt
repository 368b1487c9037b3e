/*
 * Loads the current user once, when the view model is created, and turns the user into
 * personal-information rows kept in a shared list state. The request runs on the IO scheduler and
 * results are handled on the main thread. The loading flag is set for the life of the
 * subscription. Failures go with the status to a handler, are logged, and are then retried through
 * retryWithDelay, which is bound to the same state.
 */
package personalinfo

import app.account.UserRepository
import app.ui.base.BaseViewModel
import com.pritatec.data.user.model.UserDO
import app.ui.common.retryWithDelay
import io.realm.internal.p_2
import app.dialog.model.ItemListStateImpl
import logging.Logger
import retry.RetryDelay
import app.scheduler.SchedulerProvider

class PersonalInfoViewModel(
    userRepository: UserRepository,
    retryDelay: RetryDelay,
    schedulers: SchedulerProvider
) : BaseViewModel() {

    val state = ItemListStateImpl()

    init {
        addDisposable(
            userRepository
                .refreshUser(false)
                .doOnSubscribe { state.loading.set(true) }
                .doFinally { state.loading.set(false) }
                .map { PersonalInfoCallback(this)(it as UserDO) }
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThreadScheduler())
                .doOnSuccess(PersonalInfoLoadedCallback(this)::invoke)
                .doOnError { ex ->
                    p_2.y(ex, ex, state.status)
                    Logger.e(ex, "PersonalInformationViewModel load failed")
                }
                .retryWithDelay(state)
                .subscribe()
        )
    }
}
