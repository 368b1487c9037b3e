/*
 * Maps a failure through the context's global error handler, with the handling route picked by a
 * case index fixed at construction.
 */
package app.apirequest

import app.events.AuthErrorMapper
import errors.mapErrorToCompletable

class ApiErrorMapper(
    private val apiContext: ApiContext,
    private val caseIndex: Int,
) : (Throwable) -> Any? {
    override fun invoke(error: Throwable): Any? = when (caseIndex) {
        0 -> apiContext.globalErrorHandler.mapErrorToCompletable(error)

        1 -> apiContext.globalErrorHandler.mapErrorToCompletable(error)

        2 -> apiContext.globalErrorHandler.mapErrorToCompletable(error)

        3 -> apiContext.globalErrorHandler.mapErrorToCompletable(error)

        4 -> apiContext.globalErrorHandler.mapErrorToCompletable(error)

        // Case 5 and every index outside 0 to 6, negatives included, cast the handler to
        // AuthErrorMapper and call handleError, so the cast throws if the handler has another
        // type.
        5 -> (apiContext.globalErrorHandler as AuthErrorMapper).handleError(error)

        6 -> apiContext.globalErrorHandler.mapErrorToCompletable(error)

        else -> (apiContext.globalErrorHandler as AuthErrorMapper).handleError(error)
    }
}
