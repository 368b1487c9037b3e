/*
 * Holds the scheduler provider and the user repository, and exposes a State whose success events
 * come from stateSubject.
 */
package app.viewstate

import app.account.UserRepository
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import events.EventSubject

class AccountViewModel(val schedulers: SchedulerProvider, val userRepository: UserRepository) : BaseViewModel() {
    val stateSubject: EventSubject<Any> = EventSubject.create()

    val uiState = State(stateSubject)
}
