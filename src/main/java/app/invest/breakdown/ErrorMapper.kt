/*
 * Maps a Throwable to the base error type through owner.globalErrorHandler. Every kind does the
 * same, and a non-Throwable input throws ClassCastException.
 */
package app.invest.breakdown


internal class ErrorMapper(private val owner: InvestmentRepository, private val kind: Int) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any = when (kind) {
        0 -> owner.globalErrorHandler.mapErrorToBase(p1 as Throwable)
        1 -> owner.globalErrorHandler.mapErrorToBase(p1 as Throwable)
        2 -> owner.globalErrorHandler.mapErrorToBase(p1 as Throwable)
        3 -> owner.globalErrorHandler.mapErrorToBase(p1 as Throwable)
        4 -> owner.globalErrorHandler.mapErrorToBase(p1 as Throwable)
        else -> owner.globalErrorHandler.mapErrorToBase(p1 as Throwable)
    }
}
