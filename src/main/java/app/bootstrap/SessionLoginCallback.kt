/*
 * Adapts SessionServices to a one-argument function: action 2 stores the tokens from a login
 * response, and every other action casts the argument to Throwable and passes it to the global
 * error handler.
 */
package app.bootstrap

import app.session.SessionManager as TokenAuthenticator
import com.pritatec.data.session.SessionManager
import com.pritatec.data.user.model.LoginResponseDO

// Runs one of several callbacks of SessionServices, chosen by [action].
class SessionLoginCallback(
    val services: SessionServices,
    val action: Int,
) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? = when (action) {
        0 -> services.globalErrorHandler.handleError(param as Throwable)
        1 -> services.globalErrorHandler.handleError(param as Throwable)
        2 -> {
            val response = param as LoginResponseDO
            val manager = services.session as SessionManager
            // Both writes happen under the session manager's lock, with the authenticator's lock
            // nested inside, and the refresh token is saved before the access token is set.
            synchronized(manager) {
                val authenticator = manager.authenticator as TokenAuthenticator
                synchronized(authenticator) {
                    authenticator.saveRefreshToken(response.refreshToken)
                }
                manager.setAccessToken(response.accessToken)
            }
            Unit
        }
        else -> services.globalErrorHandler.handleError(param as Throwable)
    }
}
