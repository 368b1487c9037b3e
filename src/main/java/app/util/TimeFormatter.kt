package app.util

/** The least time a request's result waits before it is shown (zipWithDelay), in milliseconds. */
class TimeFormatter(val delayMillis: Long)
