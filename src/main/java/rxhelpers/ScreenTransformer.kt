package rxhelpers

import app.pin.login.BiometryLoginViewModel
import app.pin.login.LoginCallbacks
import app.pin.login.PinCodeChallengeStep
import app.pin.login.PinLoginTask
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer

/**
 * How the PIN login screen runs one login attempt (kind 8, the only kind its callers build): on the io
 * scheduler with the keyboard loading meanwhile, results on the main thread; a success logs the login
 * and sends the success event, a failure goes to the view model's handleError under [message].
 */
class ScreenTransformer(val kind: Int, val viewModel: BiometryLoginViewModel, val message: String) : CompletableTransformer {
    override fun apply(upstream: Completable): CompletableSource = upstream
        .subscribeOn(viewModel.schedulers.ioScheduler)
        .observeOn(viewModel.schedulers.mainThreadScheduler)
        .doOnSubscribe { LoginCallbacks(viewModel, 0)(null) }
        .doOnComplete(PinLoginTask(viewModel, 0))
        .doOnError { PinCodeChallengeStep(viewModel, message, 1)(it) }
}
