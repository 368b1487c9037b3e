package retry

/**
 * The pause between a try-again request and the retried load, so that the error screen shows its
 * retrying state first. Each view model gets its own instance; the retry helpers (withRetryDelay,
 * delayInitialLoad) delay the try-again triggers by [delayMillis].
 */
class RetryDelay {
    val delayMillis: Long = 1500L
}
