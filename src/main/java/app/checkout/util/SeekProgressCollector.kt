/*
 * Stores each received Float in progress, then forwards that same value to callback.
 */
package app.checkout.util

class SeekProgressCollector(private val callback: (Float) -> Unit) {
    private var progress: Float = 0f

    suspend operator fun invoke(context: kotlinx.coroutines.CoroutineScope, value: Float) {
        progress = value
        callback(progress)
    }
}
