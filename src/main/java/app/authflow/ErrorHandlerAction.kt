package app.authflow

import app.events.AuthErrorMapper
import de.UiHelpers

/**
 * Modes 0 and 1 go through UiHelpers; every other mode casts the handler to AuthErrorMapper, which
 * throws if it is not one.
 */
class ErrorHandlerAction(
    val dependencies: AuthDependencies,
    val mode: Int
) : (Throwable) -> Any {
    override fun invoke(value: Throwable): Any {
        return when (mode) {
            0 -> UiHelpers.mapErrorToCompletable(dependencies.globalErrorHandler, value)
            1 -> UiHelpers.mapErrorToCompletable(dependencies.globalErrorHandler, value)
            2 -> (dependencies.globalErrorHandler as AuthErrorMapper).handleError(value)
            else -> (dependencies.globalErrorHandler as AuthErrorMapper).handleError(value)
        }
    }
}
