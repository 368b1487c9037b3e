/*
 * Holds the signup service, user session and global error handler as one bundle.
 */
package app.bootstrap

import app.auth2.UserSession
import app.events.GlobalErrorHandler
import signup.SignupService

class SessionServices(
    val apiClient: SignupService,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler
)
