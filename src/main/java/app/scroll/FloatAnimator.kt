/*
 * Animates a leftover scroll velocity into moves of a range and returns the velocity still left.
 */
package app.scroll

import de.UiHelpers
import kotlin.math.abs
import motion.LongBox
import timing.ScrollPosition
import timing.Spring
import timing.TimingAnimator

object FloatAnimator {
    suspend fun animateToward(
        range: ProgressRange,
        component: Float,
        position: ScrollPosition?,
    ): LongBox {
        val comp = component
        // velocity left over once the decay has run
        var remaining = comp
        // With no position or a speed of at most 1, the component is returned as is.
        if (position != null && abs(comp) > 1f) {
            var lastValue = 0f
            TimingAnimator.animate(Spring.state(0f, comp), position, false) { frame ->
                val delta = frame.value - lastValue
                // Frames valued 0, 5, 12 move the range by 5, then 7.
                range.moveTo(range.offset + delta)
                lastValue = frame.value
                remaining = frame.velocity
            }
        }
        return LongBox(UiHelpers.pack(0f, remaining))
    }
}
