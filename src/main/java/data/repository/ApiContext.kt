/*
 * Bundles the residence repository, session and error handler TokenCallFunction reads through
 * owner.
 */
package data.repository

import app.auth2.UserSession
import app.events.GlobalErrorHandler
import residence.data.ResidenceRepository

open class ApiContext(
    val apiClient: ResidenceRepository,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler,
)
