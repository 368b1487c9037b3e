package app.branovio

import io.reactivex.rxjava3.core.Single
import state.ServiceState

/**
 * The ID-verification session's steps over [service]: the user's access token (from
 * [sessionRepository]), the session the server opens with it, and the global error handling of a
 * failure, which then reaches the caller.
 */
class GarsavexInteractor(private val service: ServiceState, private val language: () -> String) {

    val sessionRepository get() = service.session

    /** The URL of a new verification session. */
    fun createGarsavexSession(token: String): Single<String> =
        service.api.createSession(language(), token).map { it.sessionUrl }

    fun onSessionError(throwable: Throwable): Single<String> = service.globalErrorHandler.handleSingleError(throwable)
}
