/*
 * Handles the outcomes of session requests, with mode choosing how, and works as a Kotlin
 * function, an RxJava Consumer and an RxJava Function, all routed to invoke. Mode 0 pairs deletion
 * of the biometric key with a Completable that fails with the given error. Mode 1 saves the token
 * from a successful refresh, and other modes save the login response's refresh token.
 */
package app.session

import com.pritatec.data.user.model.LoginResponseDO
import com.pritatec.data.user.model.RefreshTokenResponseDO
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class SessionResultHandler(val sessionManager: SessionManager, val mode: Int) :
    (Any?) -> Any, Consumer<Any>, Function<Any, Any> {
    override fun accept(p1: Any) {
        invoke(p1)
    }

    override fun apply(p1: Any): Any = invoke(p1)

    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val error = p1 as Throwable
                val keyDeletion = sessionManager.biometryManager.deleteKey()
                return df.b_2(0, keyDeletion, io.reactivex.rxjava3.core.Completable.error(error))
            }
            1 -> {
                val refreshTokenResponseDO = p1 as RefreshTokenResponseDO?
                if (refreshTokenResponseDO is RefreshTokenResponseDO.Success) {
                    val refreshToken = refreshTokenResponseDO.refreshToken
                    sessionManager.saveRefreshToken(refreshToken)
                }
                return Unit
            }
            else -> {
                val loginResponseDO = p1 as LoginResponseDO
                sessionManager.saveRefreshToken(loginResponseDO.refreshToken)
                return Unit
            }
        }
    }
}
