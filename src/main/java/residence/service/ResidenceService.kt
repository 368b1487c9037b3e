package residence.service

import app.auth2.UserSession
import app.events.GlobalErrorHandler
import data.repository.ApiContext
import residence.data.ResidenceRepository

/**
 * The residence endpoints with what each call needs around them: the repository (API and request
 * transformer), the session that gives the access token, and the app's error handler. The address sheet's view model
 * takes it as the ApiContext that the first commit's callers cast it to.
 */
class ResidenceService(
    @JvmField val repository: ResidenceRepository,
    @JvmField val sessionSource: UserSession,
    globalErrorHandler: GlobalErrorHandler,
) : ApiContext(repository, sessionSource, globalErrorHandler)
