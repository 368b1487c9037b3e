/*
 * Suspending block that animates a lazy list with a default spring, scrolling by the negative of
 * its first visible item's scroll offset.
 */
package app.etf.strategy

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class SessionWarmupCoroutine(@JvmField val session: LazyListState) : suspend (CoroutineScope) -> Unit {
    // Scrolls the list back by its current scroll offset.
    override suspend fun invoke(scope: CoroutineScope) {
        val spec = SpringSpec<Float>()
        val state = session
        // An offset of 120 scrolls by -120, back to the start of that item, and the call suspends
        // until the animation ends.
        state.animateScrollBy((0 - state.firstVisibleItemScrollOffset).toFloat(), spec)
    }
}
