/*
 * Watches the PIN keyboard and, when a complete entry equals oldPinCode, turns on loading, stores
 * that pin through the session and then emits on successSubject. Any other complete entry fires
 * wrongPinCodeSubject. The view receives all four subjects through state. A failed store clears
 * loading and sends the message to errorSubject, and the inner stream then ends empty, so the
 * keyboard subscription keeps listening for the next entry.
 */
package com.pritatec.core.ui.login.setup.pincode

import app.auth2.UserSession
import app.ui.base.BaseViewModel
import app.ui.common.toObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.scheduler.SchedulerProvider
import timing.Timer
import java.util.concurrent.TimeUnit

class ChangePinViewModel(
    private val schedulers: SchedulerProvider,
    internal val session: UserSession,
    private val timer: Timer,
    internal val oldPinCode: String
) : BaseViewModel() {

    internal val wrongPinCodeSubject = PublishSubject.create<Any>()
    internal val successSubject = PublishSubject.create<Any>()
    internal val errorSubject = PublishSubject.create<Any>()
    internal val forceLogoutSubject = PublishSubject.create<Any>()

    /**
     * Hands the view the same subject instances that the init pipelines emit on, so every onNext
     * below reaches its observers.
     */
    val state = PinSetupState(
        wrongPinCodeTriggered = wrongPinCodeSubject,
        successTriggered = successSubject,
        errorTriggered = errorSubject,
        forceLogoutTriggered = forceLogoutSubject
    )

    init {
        // A pin matching the first one is stored
        addDisposable(
            observeOldPinCheck()
                .filter { it == oldPinCode }
                .doOnNext { setLoading(true) }
                .flatMap { pin ->
                    session.setPinCode(pin)
                        .observeOn(schedulers.mainThreadScheduler())
                        .doOnError {
                            // A failed store never reaches the success callback, so loading is
                            // cleared here. The message goes to errorSubject, or an empty string
                            // when the message is null.
                            setLoading(false)
                            errorSubject.onNext(it.message.orEmpty())
                        }
                        .onErrorResumeNext { Observable.empty() }
                }
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThreadScheduler())
                .subscribe(
                    { successSubject.onNext(Unit) },
                    { errorSubject.onNext(it.message.orEmpty()) }
                )
        )

        // Any other pin is reported as wrong
        addDisposable(
            observeOldPinCheck()
                .filter { it != oldPinCode }
                .delay(250, TimeUnit.MILLISECONDS, schedulers.ioScheduler())
                .observeOn(schedulers.mainThreadScheduler())
                .subscribe { wrongPinCodeSubject.onNext(Unit) }
        )
    }

    private fun setLoading(loading: Boolean) = state.pinKeyboard.loading.set(loading)

    /**
     * Each call builds a separate subscription to the keyboard input. Only a complete (four-digit)
     * pin is passed on, and every entry waits 250 ms.
     */
    fun observeOldPinCheck(): Observable<String> {
        // The length check drops partial entries: "123" emits nothing, while "1234" is emitted 250
        // ms later on the io scheduler, which is why subscribers move back to the main thread.
        return state.pinKeyboard.pin.toObservable()
            .filter { it.length == 4 }
            .delay(250, TimeUnit.MILLISECONDS, schedulers.ioScheduler())
    }
}
