package app.security.pin

import androidx.databinding.ObservableBoolean as g_2
import androidx.databinding.ObservableField as h_2
import app.auth2.SessionCallable
import app.auth2.SessionFunctionAdapter
import app.auth2.SessionTokenFunction
import app.auth2.TokenAuthStep
import app.welnono.navigation.ActionConsumer
import app.scheduler.AppSchedulers
import app.ui.args.ActionRunnable
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.session.SessionManager
import df.b_2 as CompletableChain
import support.util.g_2 as CallableSingle
import androidx.databinding.r
import androidx.databinding.s

// kind 0 handles a failed pin check, 1 reacts to an entered pin, any other submits the pin.
class PinSubmitCallback(val viewModel: ExistingPinViewModel, val kind: Int) : (Any?) -> Any {
    /**
     * Input is a Throwable for kind 0, unused for kind 1, and the pin String otherwise. Only the
     * submit branch returns a chain; the others return Unit.
     */
    override fun invoke(input: Any?): Any {
        val d = viewModel
        when (kind) {
            0 -> {
                val e = input as Throwable
                (d.state.pinKeyboard.loading as g_2).r(false)
                // Only application errors that pass pinLoginValidation are emitted. Any other
                // failure ends here silently.
                if (e is ResponseException.Application) {
                    val error = e.error

                    if (error.pinLoginValidation()) {
                        // Only the first listed error is emitted, and first() throws if the list
                        // is empty.
                        val pinError = error.errors.first()
                        d.pinValidationSubject.emit(pinError)
                    }
                }
            }
            1 -> {
                (d.state.pinKeyboard.loading as g_2).r(true)
                (d.state.pinKeyboard.pinInput as h_2<*>).s("")
            }
            else -> {
                val pinCode = input as String
                val session = d.session as SessionManager
                // The steps run in order: the session callable, the token function with the pin,
                // then TokenAuthStep.
                val tokenStep = CompletableChain(
                    8,
                    CallableSingle(SessionCallable(session, 3), 2),
                    SessionFunctionAdapter(SessionTokenFunction(session, pinCode, 1), 3)
                )
                val login = CompletableChain(5, tokenStep, SessionFunctionAdapter(TokenAuthStep(session, 4), 4))
                val schedulers = d.schedulers as AppSchedulers
                // The chain subscribes on the io scheduler, and its results are observed on the
                // main thread.
                val observed = CompletableChain(3, login.subscribeOn(schedulers.ioScheduler()), schedulers.mainThreadScheduler())
                // Errors go back through kind 0 of this class. doOnComplete gets the pin only
                // after every step succeeds.
                return CompletableChain(5, observed.doOnError(ActionConsumer(PinSubmitCallback(d, 0), 29)), ReactiveFunctionAdapter(kotlin.time.a_2(15), 0))
                    .doOnComplete(ActionRunnable(d, pinCode, 1))
            }
        }
        return Unit
    }
}
