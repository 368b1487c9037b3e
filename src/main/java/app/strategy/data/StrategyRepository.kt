package app.strategy.data

import app.auth2.UserSession
import app.events.GlobalErrorHandler
import app.strategy.api.StrategyApiClient

/**
 * The strategy calls with the session and the shared error handler, as `app.bootstrap.ServiceFactory`
 * (index 26) builds them for the screens that take the component's `permissionProvider`.
 */
class StrategyRepository(
    val apiClient: StrategyApiClient,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler,
)
