package errors

/**
 * Takes the errors of a screen's requests and turns them into that screen's events (alerts, field
 * errors); SignupErrorHandler is the signup's.
 */
interface ErrorHandler {
    fun handleError(throwable: Throwable)
}
