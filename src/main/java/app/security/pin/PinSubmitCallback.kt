package app.security.pin

import app.auth2.SessionInfo
import app.auth2.TokenAuthStep
import app.scheduler.AppSchedulers
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.session.SessionRepository
import io.reactivex.rxjava3.core.Completable

// kind 0 handles a failed pin check, 1 reacts to an entered pin, any other submits the pin.
class PinSubmitCallback(val viewModel: ExistingPinViewModel, val kind: Int) : (Any?) -> Any {
    /**
     * Input is a Throwable for kind 0, unused for kind 1, and the pin String otherwise. Only the
     * submit branch returns a chain; the others return Unit.
     */
    override fun invoke(input: Any?): Any {
        val pinViewModel = viewModel
        when (kind) {
            0 -> {
                val throwable = input as Throwable
                pinViewModel.state.pinKeyboard.loading.set(false)
                // Only application errors that pass pinLoginValidation are emitted. Any other
                // failure ends here silently.
                if (throwable is ResponseException.Application) {
                    val error = throwable.error

                    if (error.pinLoginValidation()) {
                        // Only the first listed error is emitted, and first() throws if the list
                        // is empty.
                        val pinError = error.errors.first()
                        pinViewModel.pinValidationSubject.onNext(pinError)
                    }
                }
            }
            1 -> {
                pinViewModel.state.pinKeyboard.loading.set(true)
                pinViewModel.state.pinKeyboard.pin.set("")
            }
            else -> {
                val pinCode = input as String
                val session = pinViewModel.session as SessionRepository
                // A valid access token first, then TokenAuthStep checks the PIN with it.
                val login = session.getAccessTokenSingle()
                    .flatMapCompletable { token -> TokenAuthStep(session, pinCode, 1).invoke(SessionInfo(false, false, token)) }
                val schedulers = pinViewModel.schedulers as AppSchedulers
                // The chain subscribes on the io scheduler, and its results are observed on the
                // main thread. Only a checked PIN reaches doOnComplete; errors go back through
                // kind 0 of this class and end the chain quietly, so later PINs are still checked.
                return login.subscribeOn(schedulers.ioScheduler()).observeOn(schedulers.mainThreadScheduler())
                    .doOnComplete {
                        pinViewModel.state.pinKeyboard.loading.set(false)
                        pinViewModel.successSubject.onNext(pinCode)
                    }
                    .doOnError { PinSubmitCallback(pinViewModel, 0).invoke(it) }
                    .onErrorResumeNext { Completable.complete() }
            }
        }
        return Unit
    }
}
