/*
 * Each kind is one step of the view model's login flows. Kinds 2 and 7 build the pin and biometry
 * logins the same way: load the challenge, map it to a verification Completable, wrap it in
 * retryChallengeRelated, then apply a ScreenTransformer labelled with the flow's name. Kind 6
 * turns a stream of errors into retry signals, and kinds 3 and 4 finish a challenge fetch. Kind 5
 * emits a navigation event, and kinds 0, 1 and the default set loading flags or clear the pin.
 */
package app.pin.login

import adapters.FunctionAdapter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.session.AuthMethod
import app.biometric.BiometricKeyRepository
import app.auxiliarybutton.AuxiliaryButtonState
import com.pritatec.data.common.model.ChallengeDO
import df.b_2 as CompletableOperator
import com.pritatec.data.common.model.toErrorStateModel
import com.pritatec.data.common.error.ResponseException
import app.dialog.model.DialogModel
import io.reactivex.rxjava3.core.Observable
import rxhelpers.ScreenTransformer
import java.security.Signature

// Steps of the pin and biometry login flows; kind selects which one runs.
public class PinCodeLoginStep(
    val viewModel: BiometryLoginViewModel,
    val kind: Int,
): (Any?) -> Any
{
    // The payload is cast per kind: Throwable (4), Signature (7), Observable (6), ChallengeDO
    // (3), pin String (2). Other kinds ignore it.
    public final override fun invoke(it: Any?): Any
    {
        when(kind)
        {
            4 ->
            {
                val error: Throwable = it as Throwable
                // A failed fetch ends screen loading and stores the error's dialog model in the
                // state; the text passed to handleError names where the error happened.
                viewModel.loginFlow.loading.set(false)
                viewModel.loginFlow.error.set(error.toErrorStateModel())
                viewModel.handleError("Fetching challenge on login with pin screen", error)
                return Unit
            }
            7 ->
            {
                val signature: Signature = it as Signature
                val loadChallenge1 = viewModel.authChallenge.loadChallenge()
                val session = viewModel.session as com.pritatec.data.session.SessionManager
                // The authenticator here is the session's sessionManager, not the authenticator
                // field that PinCodeChallengeStep uses.
                val authenticator = session.sessionManager as app.session.SessionManager
                // The signed challenge is validated, then the refresh token is exchanged for an access token.
                val signFunction = { challenge: Any? -> authenticator.verifyBiometry(challenge as ChallengeDO, signature)
                        .andThen(authenticator.validateAccessToken("")).doOnSuccess { session.setAccessToken(it as String) }.ignoreElement() }
                val mapper = FunctionAdapter(signFunction, 19)
                val completable = CompletableOperator(8, loadChallenge1, mapper)
                val retried = viewModel.retryChallengeRelated(completable)
                return ScreenTransformer(8, viewModel, "Login with Biometry").apply(retried)
            }
            5 ->
            {
                // The payload is ignored; Unit is always passed on to _navigationEvents.
                viewModel._navigationEvents.c(Unit)
                return Unit
            }
            6 ->
            {
                @Suppress("UNCHECKED_CAST")
                val series = it as Observable<Throwable>
                // An expired or already signed challenge is dropped, so the retry loads a fresh one; other errors end it.
                val retryFunction = { error: Any? -> val response = (error as? ResponseException.Application)?.response
                    if (response != null && (response.challengeExpired() || response.challengeAlreadySigned())) {
                        viewModel.authChallenge.currentChallenge.set(null); Observable.just(Unit)
                    } else Observable.error<Unit>(error as Throwable) }
                val mapper = FunctionAdapter(retryFunction, 24)
                // Example: an Application exception that reports an expired challenge clears
                // currentChallenge and yields one Unit, which lets the retry run. A network error,
                // or an Application exception without a response, becomes Observable.error and
                // stops the retrying.
                return series.flatMap { error -> mapper.apply(error) as Observable<*> }
            }
            3 ->
            {
                val challengeDO: ChallengeDO = it as ChallengeDO
                viewModel.loginFlow.loading.set(false)
                val state = viewModel.loginFlow
                // Clears any earlier error back to MINIMAL, the state's starting value.
                state.error.set(DialogModel.MINIMAL)
                // Throws ClassCastException unless auxiliaryButton is an AuxiliaryButtonState
                // whose enabled field is an ObservableBoolean.
                val onChanged = (state.pinKeyboard.auxiliaryButton as AuxiliaryButtonState).enabled as ObservableBoolean
                // Biometry is offered only with a stored key and when the challenge allows it.
                onChanged.set(BiometricKeyRepository.getKeyStore().containsAlias("BIOMETRIC_KEY_NAME")
                        && challengeDO.authenticationMethods.contains(AuthMethod.biometry))
                return Unit
            }
            2 ->
            {
                val pin: String = it as String
                val challengeObservable1 = viewModel.authChallenge.loadChallenge()
                // The pin is non-null after the String cast and is captured for
                // PinCodeChallengeStep, whose kind 0 requires it.
                val storeAccessToken = PinCodeChallengeStep(viewModel, pin, 0)
                val mapper = FunctionAdapter(storeAccessToken, 20)
                val completable1 = CompletableOperator(8, challengeObservable1, mapper)
                val completable3 = viewModel.retryChallengeRelated(completable1)
                val transformed = ScreenTransformer(8, viewModel, "Login with Pin").apply(completable3)
                // Ignores its argument and always returns an already completed Completable; it is
                // used as the last step of the pin chain.
                val errorFunction = { _: Any? -> io.reactivex.rxjava3.core.Completable.complete() }
                val errorConsumer = FunctionAdapter(errorFunction, 21)
                return CompletableOperator(5, transformed, errorConsumer)
            }
            1 ->
            {
                @Suppress("UNCHECKED_CAST")
                (viewModel.loginFlow.pinKeyboard.pin as ObservableField<String>).set("")
                return Unit
            }
            0 ->
            {
                (viewModel.loginFlow.pinKeyboard.loading as ObservableBoolean).set(true)
                return Unit
            }
            else ->
            {
                viewModel.loginFlow.loading.set(true)
                return Unit
            }
        }
    }
}
