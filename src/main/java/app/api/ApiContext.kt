/*
 * Bundles the remote source, session and global error handler that the API call function objects
 * read from.
 */
package app.api

import app.auth2.UserSession
import app.events.GlobalErrorHandler
import app.overdue.data.OverdueRemoteSource

class ApiContext(
    val apiClient: OverdueRemoteSource,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler,
)
