/*
 * For kind 0, turns a ChallengeDO into a chained result: the authenticator verifies the pin
 * against the challenge, an access-token validation is joined to it, and the chain is wrapped
 * through SingleOperator and SingleSideEffect with two SessionTokenFunction instances built on the
 * session. Any other kind treats the input as a Throwable and passes it to the view model's
 * handleError.
 */
package app.pin.login

import adapters.FunctionAdapter
import app.session.Authenticator
import app.functions.FunctionAdapter as DispatchFunction
import app.auth2.SessionTokenFunction
import com.pritatec.data.common.model.ChallengeDO
import com.pritatec.data.session.SessionManager
import df.d_2 as CompletableIgnore
import hf.c_2 as SingleConcat
import hf.f_2 as SingleOperator
import hf.d_2 as SingleSideEffect

// Answers a login challenge with the pin (kind 0) or reports an error under the given text.
class PinCodeChallengeStep(
    val viewModel: BiometryLoginViewModel,
    val pin: String?,
    val kind: Int,
): (Any?) -> Any
{
    override operator fun invoke(it: Any?): Any
    {
        when(this.kind)
        {
            0 ->
            {
                val challenge: ChallengeDO = it as ChallengeDO
                // Throws NullPointerException if kind 0 was built with a null pin;
                // PinCodeLoginStep kind 2 passes a pin that is already non-null after its String
                // cast.
                val pinCode: String = this.pin!!
                val session = this.viewModel.session as SessionManager
                val authenticator = session.authenticator as Authenticator
                val result1 = authenticator.verifyPin(challenge, pinCode)
                val result2 = authenticator.validateAccessToken("")
                val combined = SingleConcat(0, result2, result1)
                val storeToken = DispatchFunction(SessionTokenFunction(session, 13), 16)
                val result3 = SingleOperator(combined, storeToken, 3)
                val onError = DispatchFunction(SessionTokenFunction(session, 14), 17)
                val result4 = SingleSideEffect(result3, onError, 2)
                return CompletableIgnore(result4, 5)
            }
            else ->
            {
                val error: Throwable = it as Throwable
                // The pin field is used as the text argument here, so it may be null.
                this.viewModel.handleError(this.pin, error)
                return Unit
            }
        }
    }
}
