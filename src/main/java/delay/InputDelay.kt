package delay

import java.util.concurrent.TimeUnit

/** How long the amount fields wait for typing to pause before they act on the value (a debounce). */
class InputDelay(val delayMillis: Long = DEFAULT_MILLIS) {

    /** The same pause, under the name the strategy screens read. */
    val millis: Long
        get() = delayMillis

    val unit: TimeUnit
        get() = TimeUnit.MILLISECONDS

    companion object {
        const val DEFAULT_MILLIS = 500L
    }
}
