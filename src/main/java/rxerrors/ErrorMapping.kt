package rxerrors

import app.events.GlobalErrorHandler
import io.reactivex.rxjava3.core.Completable

/**
 * The app-wide reaction to a failed request under the top-level name its callers import: the
 * handler (AuthErrorMapper in the app) runs the matching triggers and re-emits the error.
 */
fun mapErrorToCompletable(handler: GlobalErrorHandler, throwable: Throwable): Completable =
    handler.handleError(throwable)
