/*
 * Runs one session step, chosen by kind, against a SessionManager: device registration, token
 * validation, storing tokens, or passing errors to the global error handler. Each kind casts the
 * incoming value to the type it expects, so a null or mismatched value throws.
 */
package app.auth2

import app.session.AuthenticatorImpl
import app.session.RegistrationFallback
import app.session.TokenFunction
import bridges.FunctionBridge
import com.pritatec.data.session.AuthenticationException
import com.pritatec.data.session.SessionManager
import com.pritatec.data.user.model.LoginResponseDO
import converters.FunctionWrapper
import mappers.ResponseMapper

class SessionTokenFunction(
    private val sessionManager: SessionManager,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Loads the device, maps it through ResponseMapper(23), and passes it to df.b_2 with a
            // kind-4 TokenFunction for the SessionInfo's access token; that result then goes to
            // df.b_2 with deviceStore.syncDevice().
            0 -> {
                val info = value as SessionInfo
                val authenticator = sessionManager.authenticator as AuthenticatorImpl
                val token = info.accessToken
                val deviceStore = authenticator.deviceStore
                val device = hf.f_2(deviceStore.loadDevice(), FunctionWrapper(ResponseMapper(23), 2), 1)
                val registration = df.b_2(8, device, FunctionBridge(TokenFunction(authenticator, token, 4), 29))
                df.b_2(0, registration, deviceStore.syncDevice())
            }
            // Kinds 1, 3 to 7, 10 and 17 only report the error through onError.
            1 -> sessionManager.globalErrorHandler.onError(value as Throwable)
            // Loads the device as kind 0 does, but uses a kind-1 TokenFunction and pairs it with a
            // RegistrationFallback instead of syncing the device.
            2 -> {
                val info = value as SessionInfo
                val authenticator = sessionManager.authenticator as AuthenticatorImpl
                val token = info.accessToken
                val device = hf.f_2(authenticator.deviceStore.loadDevice(), FunctionWrapper(ResponseMapper(23), 2), 1)
                val registration = df.b_2(8, device, FunctionBridge(TokenFunction(authenticator, token, 1), 19))
                val fallback = FunctionBridge(RegistrationFallback(authenticator, 0), 20)
                df.b_2(5, registration, fallback)
            }
            3 -> sessionManager.globalErrorHandler.onError(value as Throwable)
            4 -> sessionManager.globalErrorHandler.onError(value as Throwable)
            5 -> sessionManager.globalErrorHandler.onError(value as Throwable)
            6 -> sessionManager.globalErrorHandler.onError(value as Throwable)
            7 -> sessionManager.globalErrorHandler.onError(value as Throwable)
            8 -> {
                val info = value as SessionInfo
                val token = info.accessToken
                // An expired token is sent for validation; otherwise Single.just emits the current
                // token unchanged.
                if (info.hasTokenExpired) {
                    sessionManager.authenticator.validateAccessToken(token)
                } else {
                    io.reactivex.rxjava3.core.Single.just(token)
                }
            }
            9 -> {
                val error = value as Throwable
                val sessionManager = sessionManager
                // The retry source comes from SessionCallable kind 6, with its result read as a
                // String through ResponseMapper(11), and it goes to handleError together with the
                // error.
                val source = gf.g_2(SessionCallable(sessionManager, 6), 2)
                val retry = hf.f_2(source, io.reactivex.rxjava3.functions.Function<Any, Any> { ResponseMapper(11).invoke(it) as String }, 1)
                sessionManager.globalErrorHandler.handleError(error, retry)
            }
            10 -> sessionManager.globalErrorHandler.onError(value as Throwable)
            11 -> {
                // Kinds 11, 14 and 16 store the emitted string as the access token and return
                // Unit.
                sessionManager.setAccessToken(value as String)
                Unit
            }
            12 -> {
                val info = value as SessionInfo
                // Both checks must hold; for example, an expired session with an empty token goes
                // to the else branch and raises no PIN request.
                if (info.hasSessionExpired && info.accessToken.length > 0) {
                    sessionManager.globalErrorHandler.onError(AuthenticationException.PinConfirmationNeeded)
                } else {
                    df.f_2.b
                }
            }
            // Kinds 13, 15 and 18 use the one-argument handleError rather than onError.
            13 -> sessionManager.globalErrorHandler.handleError(value as Throwable)
            14 -> {
                sessionManager.setAccessToken(value as String)
                Unit
            }
            15 -> sessionManager.globalErrorHandler.handleError(value as Throwable)
            16 -> {
                sessionManager.setAccessToken(value as String)
                Unit
            }
            17 -> sessionManager.globalErrorHandler.onError(value as Throwable)
            18 -> sessionManager.globalErrorHandler.handleError(value as Throwable)
            else -> {
                sessionManager.setAccessToken((value as LoginResponseDO).accessToken)
                Unit
            }
        }
    }
}
