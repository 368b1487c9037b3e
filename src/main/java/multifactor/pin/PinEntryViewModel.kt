package multifactor.pin

import app.auth2.UserSession
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.toObservable
import io.reactivex.rxjava3.subjects.PublishSubject

class PinEntryViewModel(
    val schedulers: SchedulerProvider,
    val session: UserSession,
) : BaseViewModel() {

    val resendOtpSuccess: PublishSubject<Unit> =
        PublishSubject.create()

    val getOneTimePasswordResendEvent: PublishSubject<Unit> =
        PublishSubject.create()

    val otpInputChangeEvent: PublishSubject<String> =
        PublishSubject.create()

    /**
     * successTrigger and failedTrigger are the same objects as resendOtpSuccess and
     * otpInputChangeEvent. Emitting under either name reaches the same subscribers.
     */
    val state = State(
        successTrigger = resendOtpSuccess,
        loadingTrigger = getOneTimePasswordResendEvent,
        pinEnteredTrigger = PublishSubject.create(),
        failedTrigger = otpInputChangeEvent,
    )

    init {

        // first("") takes the first complete code (six digits) and then ends, so each view model verifies only
        // one code. If the source completes without emitting, "" is verified instead.
        state.pinCode.toObservable()
            .filter { it.length == 6 }
            .first("")
            .map { pinCode -> pinCode.toString() }
            .subscribe(OneTimePasswordHandler(this, 1))
            .also { addDisposable(it) }
    }
}
