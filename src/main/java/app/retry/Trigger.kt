package app.retry

/**
 * The first item of a restartable stream: it makes the stream subscribe at once, before any retry
 * reason has come. [reason] tells which helper started it (2 restartOn, 3 restartWith).
 */
class Trigger(@JvmField val reason: Int)
