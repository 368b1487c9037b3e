package app.util

/** The least time a request's result waits before it is shown (zipWithDelay), in milliseconds. */
class TimeFormatter(val delayMillis: Long = DEFAULT_MILLIS) {
    companion object {
        /** The same half second that InputDelay waits by default. */
        const val DEFAULT_MILLIS = 500L
    }
}
