package timing

/**
 * The timer dependency that the PIN view models are built with (existing PIN check, PIN change,
 * PIN success). They run their delays on the schedulers and call no member of it.
 */
interface Timer
