package app.etf.strategy

import anim.MotionSpec
import app.input.keys.CoroutineScope
import scroll.ListState
import util.ScrollAnimations

/**
 * Suspend block launched in a coroutine. It holds the list state it animates.
 */
class SessionWarmupCoroutine(@JvmField val session: ListState) : suspend (CoroutineScope) -> Unit {
    // Scrolls the list back by its current scroll offset.
    override suspend fun invoke(scope: CoroutineScope) {
        val spec = MotionSpec(null, 7)
        val state = session
        // The offset is negated, so an offset of 120 scrolls by -120.
        ScrollAnimations.animateScrollBy(state, 0 - state.position.scrollOffset(), spec)
    }
}
