package app.time

/**
 * The boot-based clock (SystemClock.elapsedRealtime) that session ages are measured on,
 * unaffected by changes of the wall clock; handed to the session manager.
 */
object ElapsedRealtimeClock
