package mappers

import app.auth2.SessionInfo
import com.pritatec.data.common.model.ChallengeDO
import com.pritatec.data.session.AuthenticationException
import com.pritatec.data.user.model.RefreshTokenResponseDO
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Small response mappers that R8 merged into one class, chosen by kind: 11 reads the access token of the
 * session state (the token a retried request goes out with); 16 turns a refresh-token response into the new
 * access token (Success) or fails with PinConfirmationNeeded (Failure: the server asks for a second factor);
 * 17 is its reverse, the login challenge of a Failure (a Success needs the e-mail login).
 * The other kinds its callers use are not written yet.
 */
class ResponseMapper(@JvmField val kind: Int) : (Any?) -> Any?, Function<Any, Any> {
    override fun invoke(value: Any?): Any? = when (kind) {
        11 -> (value as SessionInfo).accessToken
        16 -> when (val response = value as RefreshTokenResponseDO) {
            is RefreshTokenResponseDO.Success -> Single.just(response.accessToken)
            is RefreshTokenResponseDO.Failure -> Single.error<String>(AuthenticationException.PinConfirmationNeeded)
        }
        17 -> when (val response = value as RefreshTokenResponseDO) {
            is RefreshTokenResponseDO.Success -> throw AuthenticationException.EmailLoginNeeded
            is RefreshTokenResponseDO.Failure -> ChallengeDO(response.challenge, response.authenticationMethods, response.challengeId)
        }
        else -> throw UnsupportedOperationException("ResponseMapper kind $kind")
    }

    override fun apply(value: Any): Any = invoke(value)!!
}
