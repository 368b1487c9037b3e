/*
 * Builds the access-token request by wrapping the session's token source twice. The inner
 * MapObservable is given a mode-0 SessionTokenMapper, which turns the token into an API call. The
 * outer one is given a mode-1 mapper, which sends failures to the global error handler.
 */
package app.auth

import app.auth2.UserSession
import app.events.GlobalErrorHandler
import report.ReportModule
import com.pritatec.data.session.SessionManager
import hf.f_2 as MapObservable
import io.reactivex.rxjava3.functions.Function

class AccessTokenProvider(
    val apiClient: ReportModule,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler
) {
    fun fetchAccessToken(): MapObservable = run {
        // Casting session to SessionManager throws ClassCastException if the UserSession passed in
        // is any other type.
        val request = MapObservable((session as SessionManager).accessTokenSingle, Function<Any, Any> { SessionTokenMapper(this, 0).invoke(it) as Any }, 0)
        MapObservable(request, Function<Any, Any> { SessionTokenMapper(this, 1).invoke(it) as Any }, 3)
    }
}
