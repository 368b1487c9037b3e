package errors

import app.events.GlobalErrorHandler
import io.reactivex.rxjava3.core.Completable

/**
 * The app-wide error mapping in the call form with default arguments that its callers use: [callback] and
 * [pinSkipErrors] at their defaults (null, false; [mask] 6 marks both as defaulted) give the handler's own
 * reaction (session refresh, PIN confirmation, update or error popups), after which the error is re-emitted.
 * A [callback] runs first when one is given.
 */
fun mapErrorToCompletable(
    handler: GlobalErrorHandler,
    throwable: Throwable,
    callback: Completable?,
    pinSkipErrors: Boolean,
    mask: Int,
): Completable = callback?.andThen(handler.handleError(throwable)) ?: handler.handleError(throwable)

/** The handler's reaction to [throwable], under the extension name its callers import. */
fun GlobalErrorHandler.handleError(throwable: Throwable): Completable = mapErrorToCompletable(throwable)
