package com.pritatec.core.ui.login.setup.pincode

import app.ui.base.BaseViewModel
import app.ui.common.toObservable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.scheduler.SchedulerProvider
import timing.Timer
import java.util.concurrent.TimeUnit

class PinSuccessViewModel(
    timer: Timer,
    schedulers: SchedulerProvider
) : BaseViewModel() {

    val successSubject: PublishSubject<Any> = PublishSubject.create()
    val pinState: SuccessPinState = SuccessPinState(successTrigger = successSubject)

    private fun setLoading(loading: Boolean) = pinState.pinKeyboard.loading.set(loading)

    /** Clears the entered PIN so that setup starts again (the confirm screen reported a mismatch). */
    fun resetPinCode() {
        setLoading(false)
        pinState.pinKeyboard.pin.set("")
    }

    init {
        // A complete (four-digit) pin is passed on after a short delay
        addDisposable(
            pinState.pinKeyboard.pin.toObservable()
                .doOnNext { setLoading(false) }
                .filter { it.length == 4 }
                .delay(250, TimeUnit.MILLISECONDS, schedulers.ioScheduler())
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThreadScheduler())
                .doOnNext { setLoading(true) }
                .subscribe { successSubject.onNext(it) }
        )
    }
}
