/*
 * Groups the PIN keyboard state with the subjects the dialog listens to; the two BehaviorSubjects
 * replay their last value to late subscribers.
 */
package app.login.challenge

import keyboard.PinKeyboardState
import com.pritatec.data.common.model.ErrorDO
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

data class State(
    val pinKeyboard: PinKeyboardState,
    val toSuccess: BehaviorSubject<Unit>,
    val toError: PublishSubject<ErrorDO>,
    val toCloseExceptionally: BehaviorSubject<Unit>,
    val toLogout: PublishSubject<Unit>,
)
