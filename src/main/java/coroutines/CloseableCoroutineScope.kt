/*
 * A coroutine scope over a fixed context that can be closed as an AutoCloseable; close passes that
 * context to M_2.f.
 */
package coroutines

import kotlinx.coroutines.CoroutineScope
import Af.M_2
import kotlin.coroutines.CoroutineContext

class CloseableCoroutineScope(private val context: CoroutineContext) : CoroutineScope, AutoCloseable {
    override val coroutineContext: CoroutineContext get() = context
    override fun close() {
        M_2.f(context, null)
    }
}
