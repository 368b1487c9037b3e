package app.pin.login

import events.ActionSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The events PinCodeLoginActivity ends or acts on, read off the login flow's triggers: a login that
 * succeeded finishes it with RESULT_OK; a forced logout or a forced update closes it without a result.
 * Captcha and face-ID requests come from the view model itself.
 */
class PinCodeLoginUiStateHolder(state: PinCodeLoginState) {
    val onFinish: ActionSubject = state.loginSuccessTrigger
    val onError: ActionSubject = state.forceLogoutTrigger
    val onBalancesError: ActionSubject = state.forceUpdateTrigger
    val onNeedRecaptcha: PublishSubject<Unit> = PublishSubject.create()
    val onFaceIdAuth: PublishSubject<Unit> = PublishSubject.create()
}
