package retry

/**
 * How long a retry that the user asked for (a "try again" tap) waits before the request runs
 * again, so that a failing request is not repeated at once. Each view model gets its own.
 */
class RetryDelay @JvmOverloads constructor(val delayMillis: Long = 1500L)
