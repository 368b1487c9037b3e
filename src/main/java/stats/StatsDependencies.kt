/*
 * Groups the API client, the global error handler and the session that the stats helpers share.
 */
package stats

import app.auth2.UserSession
import app.welnono.WelnoNoDataSource
import app.events.GlobalErrorHandler

class StatsDependencies(
    val apiClient: WelnoNoDataSource,
    val globalErrorHandler: GlobalErrorHandler,
    val session: UserSession,
)
