package app.common

import com.pritatec.data.session.AuthenticationException
import com.pritatec.data.user.model.RefreshTokenResponseDO
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Response mappers that R8 merged into one class, chosen by kind. 16 turns a refresh-token response
 * into the new access token; a two-factor challenge instead needs the PIN confirmed (the same rule as
 * the merged app.di.StrategyEditFunction's arity 16).
 */
class ResponseMapper(@JvmField val kind: Int) : (Any?) -> Any?, Function<Any, Any> {
    override fun apply(value: Any): Any = invoke(value)!!

    override fun invoke(value: Any?): Any? = when (kind) {
        16 -> when (val response = value as RefreshTokenResponseDO) {
            is RefreshTokenResponseDO.Success -> Single.just(response.accessToken)
            is RefreshTokenResponseDO.Failure -> Single.error<String>(AuthenticationException.PinConfirmationNeeded)
        }
        else -> throw IllegalArgumentException("ResponseMapper kind $kind")
    }
}
