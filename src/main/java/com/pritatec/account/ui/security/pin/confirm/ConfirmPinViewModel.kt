/*
 * Checks a second four-digit entry against newPinCode. Each subscription reads its own
 * pinInputStream, delayed by 250 ms. On a match, the view model marks the keyboard as successful,
 * runs session.changePin on the io scheduler and handles the result on main. A failure fires
 * errorTrigger and is then swallowed. On a mismatch, it marks the keyboard error and fires
 * wrongPinTrigger after a second delay, so the total is 250 + 250 = 500 ms after input.
 */
package com.pritatec.account.ui.security.pin.confirm

import app.ui.base.BaseViewModel
import app.ui.common.toObservable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.scheduler.SchedulerProvider
import app.auth2.UserSession
import timing.Timer as TimerProvider

class ConfirmPinViewModel(
    private val schedulers: SchedulerProvider,
    private val timer: TimerProvider,
    private val session: UserSession,
    private val currentPinCode: String,
    private val newPinCode: String
) : BaseViewModel() {

    /**
     * A PublishSubject does not replay, so an event emitted while the fragment is not subscribed
     * is lost.
     */
    private val wrongPinTrigger = PublishSubject.create<Unit>()
    private val errorTrigger = PublishSubject.create<Unit>()

    /**
     * The state holds the same subject instances, so the fragment observes exactly what this class
     * emits.
     */
    val state = State(
        wrongPinTrigger = wrongPinTrigger,
        errorTrigger = errorTrigger
    )

    // subscriptions handling the 4 digit PIN input and errors
    init {
        // Confirmed PIN matches the new PIN: change the PIN from currentPinCode to newPinCode
        pinInputStream()
            .filter { it == newPinCode }
            .doOnNext { state.pinKeyboard.success.set(true) }
            .flatMapCompletable {
                // Because of onErrorResumeNext, a failed change completes normally instead of
                // ending the outer stream, so later entries are still handled after errorTrigger
                // has fired.
                session.changePin(currentPinCode, newPinCode)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.main())
                    .doOnError { errorTrigger.onNext(Unit) }
                    .doOnComplete { state.success.set(true) }
                    .onErrorResumeNext { Completable.complete() }
            }
            .subscribe()
            .disposeOnCleared()

        // Confirmed PIN differs from the new PIN: flag the error, then report it
        pinInputStream()
            .filter { it != newPinCode }
            .doOnNext { state.pinKeyboard.error.set(true) }
            .delay(250L, TimeUnit.MILLISECONDS, schedulers.io())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe { wrongPinTrigger.onNext(Unit) }
            .disposeOnCleared()
    }

    // complete (4 digit) PIN entries from the keyboard
    private fun pinInputStream(): Observable<String> = state.pinKeyboard.pin.toObservable()
        .filter { it.length == 4 }
        .delay(250L, TimeUnit.MILLISECONDS, schedulers.io())
}
