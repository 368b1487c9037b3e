/*
 * Reports a press to the callback twice: first with the press offset, then with null once the
 * press ends.
 */
package app.coroutine.launch

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import app.ui.common.ComposeHelpers2

internal class TimestampedSuspendLambda(
    private val callback: (Offset?) -> Unit
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(flow: PressGestureScope, value: Offset) {
        callback.invoke(value)
        flow.tryAwaitRelease()
        // Null is sent whether the pointer was released or the press was cancelled, because
        // tryAwaitRelease's Boolean result is ignored.
        callback.invoke(null)
    }
}
