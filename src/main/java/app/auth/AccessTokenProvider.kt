package app.auth

import app.auth2.UserSession
import app.events.GlobalErrorHandler
import report.ReportModule
import com.pritatec.data.session.SessionManager
import hf.f_2 as MapObservable

class AccessTokenProvider(
    val apiClient: ReportModule,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler
) {
    /**
     * Any UserSession that is not a SessionManager fails this cast. Errors from the session token
     * or the token request both reach the mode-1 mapper.
     */
    fun fetchAccessToken(): MapObservable = run {
        (session as SessionManager).accessTokenSingle
            .flatMap(SessionTokenMapper(this, 0))
            .onErrorResumeNext(SessionTokenMapper(this, 1))
    }
}
