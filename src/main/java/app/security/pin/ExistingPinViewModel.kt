/*
 * Builds the PIN screen state and checks each entered PIN. Keyboard pin changes are kept only at
 * four characters and debounced on the io scheduler. Each settled pin then runs PinSubmitCallback
 * kind 1 and subscribes to kind 2's Completable. The two EventSubjects are shared with the state
 * so the screen can observe errors and successes, and the subscription goes to addDisposable.
 */
package app.security.pin

import app.auth2.UserSession
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.observeChanges
import events.EventSubject
import io.reactivex.rxjava3.core.Completable
import theme.ResourceStringProvider
import theme.StringResources
import timing.Timer
import java.util.concurrent.TimeUnit

class ExistingPinViewModel(
    val session: UserSession,
    val schedulers: SchedulerProvider,
    timer: Timer,
    strings: StringResources
) : BaseViewModel() {

    val pinValidationSubject: EventSubject<Any> = EventSubject.create()
    val successSubject: EventSubject<Any> = EventSubject.create()
    val state = PinScreenState(pinValidationSubject, successSubject)

    init {
        val pinKeyboard = state.pinKeyboard
        // The cast needs strings to be a ResourceStringProvider.
        pinKeyboard.header.description.set((strings as ResourceStringProvider).getString(R.string.enter_pin))

        // Waits for the entered pin to settle, then validates it with the session.
        val pinChanges = observeChanges(pinKeyboard.pin)
            .filter { pin -> pin.length == 4 }
            .debounce(250L, TimeUnit.MILLISECONDS, schedulers.ioScheduler())
        // Kind 1 clears the pin to "", and the length filter drops that change, so no check is
        // re-run.
        pinChanges.doOnNext { PinSubmitCallback(this, 1).invoke(it) }
            .flatMapCompletable { PinSubmitCallback(this, 2).invoke(it) as Completable }
            .subscribe()
            .also(::addDisposable)
    }
}
