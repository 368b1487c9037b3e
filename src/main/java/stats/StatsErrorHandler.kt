/*
 * Passes each thrown error, with the shared global error handler, to mapErrorToCompletable and
 * returns its result.
 */
package stats

import rxerrors.mapErrorToCompletable

internal class StatsErrorHandler(
    private val holder: StatsDependencies
) : Function1<Throwable, Any?> {

    override fun invoke(throwable: Throwable): Any? {
        return mapErrorToCompletable(holder.globalErrorHandler, throwable)
    }
}
