/*
 * Groups the API repository, user session and global error handler that the request and
 * error-mapper objects read from.
 */
package app.apirequest

import app.auth2.UserSession
import app.estate.api.RealEstateRepository
import app.events.GlobalErrorHandler

class ApiContext(
    val apiClient: RealEstateRepository,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler,
)
