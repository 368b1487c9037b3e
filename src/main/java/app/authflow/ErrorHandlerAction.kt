package app.authflow

import app.events.AuthErrorMapper

/**
 * Every mode casts the handler to AuthErrorMapper, which throws if it is not one.
 */
class ErrorHandlerAction(
    val dependencies: AuthDependencies,
    val mode: Int
) : (Throwable) -> Any {
    override fun invoke(value: Throwable): Any {
        return when (mode) {
            0 -> (dependencies.globalErrorHandler as AuthErrorMapper).handleError(value)
            1 -> (dependencies.globalErrorHandler as AuthErrorMapper).handleError(value)
            2 -> (dependencies.globalErrorHandler as AuthErrorMapper).handleError(value)
            else -> (dependencies.globalErrorHandler as AuthErrorMapper).handleError(value)
        }
    }
}
