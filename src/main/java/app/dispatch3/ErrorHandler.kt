/*
 * Maps a Throwable to the global error handler's result by kind: kinds 0 to 4 call
 * mapErrorToCompletable, while other kinds use the handler as an AuthErrorMapper.
 */
package app.dispatch3

import app.events.AuthErrorMapper
import kotlin.Function1

class ErrorHandler(
        @JvmField val owner: AppDependencies,
        @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        val e = p1 as Throwable
        return when (kind) {
            0 -> owner.globalErrorHandler.mapErrorToCompletable(e)
            1 -> owner.globalErrorHandler.mapErrorToCompletable(e)
            2 -> owner.globalErrorHandler.mapErrorToCompletable(e)
            3 -> owner.globalErrorHandler.mapErrorToCompletable(e)
            4 -> owner.globalErrorHandler.mapErrorToCompletable(e)
            // If the handler is not an AuthErrorMapper, this cast throws ClassCastException
            // instead.
            5 -> (owner.globalErrorHandler as AuthErrorMapper).handleError(e)
            else -> (owner.globalErrorHandler as AuthErrorMapper).handleError(e)
        }
    }
}
