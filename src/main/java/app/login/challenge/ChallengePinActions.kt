/*
 * Runs one step of the PIN challenge for a view model, chosen by kind. Kinds 0 and 2 build the
 * biometric and PIN verification requests, route their errors through the session's global error
 * handler and wrap them in ChallengeRequestRunner. Kinds 1 and 3 clear the PIN and show loading.
 * Any other kind handles a failed request.
 */
package app.login.challenge

import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.session.SessionManager as DefaultUserSession
import io.reactivex.rxjava3.core.Completable
import java.security.Signature

class ChallengePinActions(val viewModel: ChallengeViewModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val signature = input as Signature
                val session = viewModel.session as DefaultUserSession
                val request = (session.sessionManager as app.session.SessionManager).verifyBiometry(viewModel.args.challenge, signature)
                val onRequestError = { error: Throwable -> session.globalErrorHandler.handleError(error) }
                // The global handler's result must be a Completable, or the cast throws.
                return request
                    .onErrorResumeNext { onRequestError(it) as Completable }
                    .compose(ChallengeRequestRunner(viewModel))
            }
            1 -> {
                // An empty PIN fails the view model's four-character filter, so clearing does not
                // trigger another submission.
                viewModel.state.pinKeyboard.pin.set("")
                return Unit
            }
            2 -> {
                val pin = input as String
                val session = viewModel.session as DefaultUserSession
                val request = session.sessionManager.verifyPin(viewModel.args.challenge, pin)
                val onRequestError = { error: Throwable -> session.globalErrorHandler.handleError(error) }
                val onError = { _: Throwable -> Completable.complete() }
                // Unlike kind 0, any error still left after the runner completes at the end, so a
                // failed PIN does not end the view model's pin stream.
                return request
                    .onErrorResumeNext { onRequestError(it) as Completable }
                    .compose(ChallengeRequestRunner(viewModel))
                    .onErrorResumeNext { onError(it) as Completable }
            }
            3 -> {
                viewModel.state.pinKeyboard.loading.set(true)
                return Unit
            }
            else -> {
                val throwable = input as Throwable
                viewModel.state.pinKeyboard.loading.set(false)
                val errorSubject = viewModel.errorSubject
                // Both matching branches emit the first entry of errors, which must not be empty.
                // Any other failure only ends loading.
                if (throwable is ResponseException.Application && throwable.error.pinLoginValidation()) {
                    errorSubject.onNext(throwable.error.errors.first())
                } else if (throwable is ResponseException.Application) {
                    if (throwable.error.challengeExpired()) {
                        errorSubject.onNext(throwable.error.errors.first())
                        viewModel.closeSubject.onNext(Unit)
                    }
                }
                return Unit
            }
        }
    }
}
