package com.pritatec.account.ui.security.pin.enter

import app.ui.base.BaseViewModel
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.ui.common.toObservable
import app.scheduler.SchedulerProvider
import timing.Timer

internal class PinEnterViewModel
constructor(timer: Timer, schedulers: SchedulerProvider) : BaseViewModel() {

    // Shared through state as successTrigger.
    private val pinSubject = PublishSubject.create<Unit>()

    val state = State(
            successTrigger = pinSubject
    )

    // The debounce timer runs on the io scheduler. Results move to the main thread before the
    // keyboard pin is written and success is emitted.
    init {
        // Reacts to keyboard input only once typing has paused for 250 ms
        state.pinKeyboard.pin.toObservable()
                .map { pin -> pin.toString() }
                // Only the completed PIN (the keyboard's fourth digit) counts, as on the other PIN screens.
                .filter { pin -> pin.length == 4 }
                .debounce(250, TimeUnit.MILLISECONDS, schedulers.ioScheduler())
                .observeOn(schedulers.mainThreadScheduler())
                .doOnNext { pin -> state.pinKeyboard.pin.set(pin) }
                .subscribe { pinSubject.onNext(Unit) }
                .disposeOnCleared()
    }
}
