package com.pritatec.data.session

import app.auth2.UserSession
import app.session.Authenticator
import io.reactivex.rxjava3.core.Single

/**
 * The API session as the login steps use it: the current access token and the authentication
 * module behind it. [SessionManager] is the one the app graph builds.
 */
interface SessionRepository : UserSession {
    /** The current access token, refreshed when it is due. */
    fun token(): Single<String>

    /** The authentication module (app.session.SessionManager in the app graph). */
    val sessionManager: Authenticator
}
