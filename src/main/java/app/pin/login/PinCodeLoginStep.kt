package app.pin.login

import adapters.FunctionAdapter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.session.AuthMethod
import app.biometric.BiometricKeyRepository
import buttons.BiometryButtonState
import com.pritatec.data.common.model.ChallengeDO
import df.b_2 as CompletableOperator
import app.di.StrategyEditFunction
import io.realm.internal.p_2
import app.dialog.model.DialogModel
import io.reactivex.rxjava3.core.Observable as EventStream
import reactiveops.StreamFlatMap
import rxhelpers.BoundFunction
import rxhelpers.ScreenTransformer
import java.security.Signature

// Steps of the pin and biometry login flows; kind selects which one runs.
public class PinCodeLoginStep(
    val viewModel: BiometryLoginViewModel,
    val kind: Int,
): (Any?) -> Any
{
    // The payload is cast per kind: Throwable (4), Signature (7), EventStream (6), ChallengeDO
    // (3), pin String (2). Other kinds ignore it.
    public final override fun invoke(it: Any?): Any
    {
        when(kind)
        {
            4 ->
            {
                val error: Throwable = it as Throwable
                // Loading is cleared on failure here, just as kind 3 clears it on success.
                viewModel.loginFlow.loading.set(false)
                p_2.y(error, error, viewModel.loginFlow.error)
                viewModel.handleError("Fetching challenge on login with pin screen", error)
                return Unit
            }
            7 ->
            {
                val signature: Signature = it as Signature
                // Each biometric attempt loads a fresh challenge and signs it. The chain passes
                // through the challenge retry policy before the screen transformer.
                val loadChallenge1 = viewModel.authChallenge.loadChallenge()
                val signFunction = BoundFunction(22, viewModel, signature)
                val mapper = FunctionAdapter(signFunction, 19)
                val completable = CompletableOperator(8, loadChallenge1, mapper)
                val retried = viewModel.retryChallengeRelated(completable)
                return ScreenTransformer(8, viewModel, "Login with Biometry").apply(retried)
            }
            5 ->
            {
                viewModel.navigationEvents.emit(Unit)
                return Unit
            }
            6 ->
            {
                val series: EventStream = it as EventStream
                val retryFunction = BoundFunction(23, viewModel, series)
                val mapper = FunctionAdapter(retryFunction, 24)
                // Each event from the series is flat-mapped through the view model's retry
                // function.
                return StreamFlatMap(series, mapper, 0)
            }
            3 ->
            {
                val challengeDO: ChallengeDO = it as ChallengeDO
                viewModel.loginFlow.loading.set(false)
                val state = viewModel.loginFlow
                // Resetting to MINIMAL clears any error dialog left by an earlier failure.
                state.error.set(DialogModel.MINIMAL)
                val onChanged = (state.pinKeyboard.biometryButton as BiometryButtonState).enabled as ObservableBoolean
                // Biometry is offered only with a stored key and when the challenge allows it.
                onChanged.set(BiometricKeyRepository.keyStore().containsAlias("BIOMETRIC_KEY_NAME")
                        && challengeDO.authenticationMethods.contains(AuthMethod.biometry))
                return Unit
            }
            2 ->
            {
                val pin: String = it as String
                // This is the same chain as for biometry, but the challenge is answered with the
                // pin. Errors then go to a separate consumer after the screen transformer.
                val challengeObservable1 = viewModel.authChallenge.loadChallenge()
                val storeAccessToken = PinCodeChallengeStep(viewModel, pin, 0)
                val mapper = FunctionAdapter(storeAccessToken, 20)
                val completable1 = CompletableOperator(8, challengeObservable1, mapper)
                val completable3 = viewModel.retryChallengeRelated(completable1)
                val transformed = ScreenTransformer(8, viewModel, "Login with Pin").apply(completable3)
                val errorFunction = StrategyEditFunction(29)
                val errorConsumer = FunctionAdapter(errorFunction, 21)
                return CompletableOperator(5, transformed, errorConsumer)
            }
            1 ->
            {
                @Suppress("UNCHECKED_CAST")
                (viewModel.loginFlow.pinKeyboard.pinField as ObservableField<String>).set("")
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
