package state

import app.auth2.UserSession
import app.events.GlobalErrorHandler
import state.api.ServiceStateApi

/**
 * The ID-verification screen's repository, as the service factory builds it (API, global error
 * handler, session). Its callers read no member yet.
 */
class ServiceState(
    val api: ServiceStateApi,
    val globalErrorHandler: GlobalErrorHandler,
    val session: UserSession,
)
