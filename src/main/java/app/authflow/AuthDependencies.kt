/*
 * Groups the API client, user session and global error handler that the auth actions share.
 */
package app.authflow

import app.melvito.api.MelviToDependencies
import app.auth2.UserSession
import app.events.GlobalErrorHandler

class AuthDependencies(
    val apiClient: MelviToDependencies,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler
)
