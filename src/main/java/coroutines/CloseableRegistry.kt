/*
 * Collects AutoCloseable objects under a private lock. Once the registry is marked closed,
 * addCloseable closes a newcomer at once instead of keeping it. isClosed is volatile, so the check
 * made outside the lock sees the latest value.
 */
package coroutines

import com.google.android.gms.internal.mlkit_vision_common.a_2

// The monitor object that guards the registry.
private typealias Lock = Any

internal class CloseableRegistry {

    private val lock = Lock()

    private val closeablesByKey: MutableMap<String, AutoCloseable> = mutableMapOf()

    private val closeables: MutableSet<AutoCloseable> = mutableSetOf()

    @Volatile
    private var isClosed: Boolean = false

    /**
     * Despite its name, this rethrows any failure wrapped in a RuntimeException; null is ignored.
     */
    private fun closeSilently(closeable: AutoCloseable?) {
        if (closeable != null) {
            try {
                a_2.y(closeable)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }

    internal fun addCloseable(closeable: AutoCloseable) {
        if (isClosed) {
            closeSilently(closeable)
        } else {
            synchronized(lock) { closeables.add(closeable) }
        }
    }

}
