package app.dispatch

import androidx.compose.foundation.gestures.ScrollScope
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.jvm.internal.Ref

class ScrollDeltaUpdaterTest {

    /** A scroller that consumes at most [limit] of each request. */
    private class LimitedScroller(private val limit: Float) : ScrollScope {
        val requests = mutableListOf<Float>()

        override fun scrollBy(pixels: Float): Float {
            requests += pixels
            return pixels.coerceAtMost(limit)
        }
    }

    @Test
    fun unconsumedDistanceIsCarriedIntoTheNextFrame() {
        val scroller = LimitedScroller(6f)
        val previous = Ref.FloatRef()
        val updater = ScrollDeltaUpdater(previous, scroller)

        updater.invoke(10f, 0f)
        assertEquals(6f, previous.element, 0f)

        // The next frame asks for what is left of the way to the new value, 12 - 6.
        updater.invoke(12f, 0f)
        assertEquals(listOf(10f, 6f), scroller.requests)
        assertEquals(12f, previous.element, 0f)
    }
}
