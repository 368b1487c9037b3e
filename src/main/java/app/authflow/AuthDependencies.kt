package app.authflow

import profile.AccountApiClient
import app.auth2.UserSession
import app.events.GlobalErrorHandler

/**
 * Shared holder, so one action class can serve several modes.
 */
class AuthDependencies(
    val apiClient: AccountApiClient,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler
)
