package app.security.pin

import androidx.databinding.ObservableField as h_2
import app.auth2.UserSession
import app.welnono.navigation.ActionConsumer
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.observeChanges
import functions.Functions as FunctionDefaults
import label.LabelState
import ef.H_2 as DoOnNextObservable
import hf.f_2 as MapObservable
import events.EventSubject
import theme.ResourceStringProvider
import theme.StringResources
import timing.Timer
import java.util.concurrent.TimeUnit
import androidx.databinding.s

class ExistingPinViewModel(
    val session: UserSession,
    val schedulers: SchedulerProvider,
    timer: Timer,
    strings: StringResources
) : BaseViewModel() {

    /**
     * Both subjects must be declared before state, because property initializers run top to
     * bottom.
     */
    val pinValidationSubject: EventSubject<Any> = EventSubject.create()
    val successSubject: EventSubject<Any> = EventSubject.create()
    val state = PinScreenState(pinValidationSubject, successSubject)

    init {
        val pinKeyboard = state.pinKeyboard
        ((pinKeyboard.label as LabelState).text as h_2<*>).s((strings as ResourceStringProvider).getString(R.string.enter_pin))

        // Waits for the entered pin to settle, then validates it with the session.
        val pinChanges = MapObservable(observeChanges(pinKeyboard.pinInput as h_2<*>), ReactiveFunctionAdapter(kotlin.time.a_2(16), 1), 0)
            .debounce(250L, TimeUnit.MILLISECONDS, (schedulers as AppSchedulers).ioScheduler())
        // Each debounced pin first runs kind 1 of PinSubmitCallback, then kind 2 falls through to
        // the submit branch. The subscription is registered through addDisposable.
        DoOnNextObservable(pinChanges, ReactiveFunctionAdapter(PinSubmitCallback(this, 1), 2), FunctionDefaults.NO_OP_CONSUMER, FunctionDefaults.NO_OP_ACTION)
            .flatMapCompletable(ActionConsumer(PinSubmitCallback(this, 2), 28))
            .subscribe()
            .also(::addDisposable)
    }

}
