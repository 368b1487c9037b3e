package app.errors

import app.events.GlobalErrorHandler
import io.reactivex.rxjava3.core.Completable

// The handler's reaction to a failed request under the extension names its callers import.

fun GlobalErrorHandler.mapErrorToCompletable(throwable: Throwable): Completable = handleError(throwable)

fun GlobalErrorHandler.handleError(throwable: Throwable): Completable = mapErrorToCompletable(throwable)
