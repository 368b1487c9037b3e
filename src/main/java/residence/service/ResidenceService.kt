package residence.service

import app.auth2.UserSession
import app.events.GlobalErrorHandler
import residence.data.ResidenceRepository

/**
 * The residence endpoints with what each call needs around them: the repository (API and request
 * transformer), the session that gives the access token, and the app's error handler.
 */
class ResidenceService(
    @JvmField val repository: ResidenceRepository,
    @JvmField val sessionSource: UserSession,
    @JvmField val globalErrorHandler: GlobalErrorHandler,
)
