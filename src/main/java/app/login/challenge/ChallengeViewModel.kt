/*
 * Builds the PIN challenge state around its own subjects, so the actions that emit on toSuccess,
 * errorSubject and closeSubject reach the fragment's subscriptions. Init fills the keyboard header
 * from the arguments, then watches the entered PIN and submits it once it is complete.
 */
package app.login.challenge

import biometry.BiometryCheckController
import app.ui.common.toObservable
import keyboard.PinKeyboardState
import app.scheduler.SchedulerProvider
import app.auth2.UserSession
import theme.StringResources
import timing.Timer as BoxTimer
import app.ui.base.BaseViewModel
import com.pritatec.data.common.model.ErrorDO
import com.pritatec.login.auth.ui.challenge.ChallengeAuthArgs
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class ChallengeViewModel(
    val schedulers: SchedulerProvider,
    val session: UserSession,
    timer: BoxTimer,
    val args: ChallengeAuthArgs,
    val biometryUseCase: BiometryCheckController,
    string: StringResources,
) : BaseViewModel() {

    val toSuccess: BehaviorSubject<Unit> = BehaviorSubject.create()
    val errorSubject: PublishSubject<ErrorDO> = PublishSubject.create()
    val closeSubject: BehaviorSubject<Unit> = BehaviorSubject.create()
    /**
     * Biometry is offered only if canUseBiometry holds when the view model is built.
     */
    val state: State = State(
        pinKeyboard = PinKeyboardState(enableBiometry = biometryUseCase.canUseBiometry),
        toSuccess = toSuccess,
        toError = errorSubject,
        toCloseExceptionally = closeSubject,
        toLogout = PublishSubject.create(),
    )

    init {
        with(state) {
            pinKeyboard.header.reason.set(args.reason)
            pinKeyboard.header.visible.set(true)
            pinKeyboard.keyboard.label.set(string.getString(2132017385))

            // Only exactly four characters pass: "123" is ignored, while "1234" goes on.
            val pinFilter = { pin: String -> pin.length == 4 }
            val clearPin = ChallengePinActions(this@ChallengeViewModel, 1)
            val submitPin = ChallengePinActions(this@ChallengeViewModel, 2)
            // After the delay, clearing and submission run on the io scheduler. The four-character
            // value is still submitted after the field is cleared, and each complete PIN starts
            // its own request.
            addDisposable(
                pinKeyboard.pin.toObservable()
                    .filter { pinFilter(it) as Boolean }
                    .delay(250L, TimeUnit.MILLISECONDS, schedulers.io)
                    .doOnNext { clearPin(it) }
                    .flatMapCompletable { submitPin(it) as Completable }
                    .subscribe()
            )
        }
    }
}
