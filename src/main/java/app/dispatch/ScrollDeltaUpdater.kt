package app.dispatch

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref

/** Scrolls by the change since the last reported value and tracks the amount consumed. */
class ScrollDeltaUpdater(
    val valueRef: Ref.FloatRef,
    val scroller: ScrollScope,
) : (Any?, Any?) -> Unit {
    /**
     * Storing previous plus the consumed amount carries unconsumed distance into the next call.
     * Example: previous 0, current 10, consumed 6 stores 6. Next, current 12 scrolls 6.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val current = (p1 as Number).toFloat()
        (p2 as Number).toFloat()
        val previous = valueRef.element
        valueRef.element = scroller.scrollBy(current - previous) + previous
    }
}
