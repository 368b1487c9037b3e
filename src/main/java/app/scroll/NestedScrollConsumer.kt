/*
 * Moves the offset and progress of a StateHolder's first state from Long pairs whose low 32 bits
 * carry a float y amount, and reports the consumed y the same way. readRange adds a velocity
 * animation and an end snap to the default result.
 */
package app.scroll

import app.state.StateHolder
import app.stream.StreamSource
import geometry.AmountValue
import motion.LongBox
import timing.Spring
import timing.TimingAnimator

class NestedScrollConsumer(
    val scrollState: StateHolder,
) : StreamSource {
    override fun readLong(
        i: Int,
        value: Long,
    ): Long {
        // Only the low 32 bits, the y float, are read, and the high bits are ignored.
        val fl = Float.fromBits((value and 0xFFFFFFFFL).toInt())
        // Positive y is never consumed here; for example, low bits holding -12f move the offset by
        // -12.
        if (fl > 0) return 0L
        return scrollState.first.let { s ->
            val prevOffset = s.offset
            s.setOffset(s.offset + fl)
            // Nothing is reported as consumed when setOffset left the offset unchanged.
            if (prevOffset == s.offset) 0L else AmountValue.scaled(0f, 2, value)
        }
    }

    override fun readLongAt(
        parentDirection: Long,
        childDirection: Long,
        i: Int,
    ): Long {
        var progress = scrollState.first.progress.value

        // x stays 0, the consumed y goes into the low 32 bits
        val parentState = scrollState.first.let {
            progress += Float.fromBits((parentDirection and 0xFFFFFFFFL).toInt())
            it.progress.value = progress
            // Either amount being negative moves the offset by the parent's y; otherwise only a
            // positive child y moves it.
            if (Float.fromBits((childDirection and 0xFFFFFFFFL).toInt()) < 0f ||
                Float.fromBits((parentDirection and 0xFFFFFFFFL).toInt()) < 0f) {
                val start = it.offset
                it.setOffset(it.offset + Float.fromBits((parentDirection and 0xFFFFFFFFL).toInt()))
                (it.offset - start).toRawBits().toLong() and 0xFFFFFFFFL
            } else {
                // Progress restarts at 0 when the parent gives no y but the child has positive y.
                if (Float.fromBits((parentDirection and 0xFFFFFFFFL).toInt()) == 0f && Float.fromBits((childDirection and 0xFFFFFFFFL).toInt()) > 0f) {
                    it.progress.value = 0f
                }
                if (Float.fromBits((childDirection and 0xFFFFFFFFL).toInt()) > 0) {
                    val start = it.offset
                    it.setOffset(it.offset + Float.fromBits((childDirection and 0xFFFFFFFFL).toInt()))
                    (it.offset - start).toRawBits().toLong() and 0xFFFFFFFFL
                } else {
                    0L
                }
            }
        }

        return parentState
    }

    override suspend fun readRange(
        consumed: Long,
        available: Long,
    ): LongBox {
        val bool = super<StreamSource>.readRange(consumed, available)
        // Also returns early on NaN, since the check is negated rather than written as <=.
        if (!(scrollState.first.fraction > 0.01f)) return bool
        scrollState.first.let { s ->
            if (!(s.fraction < 1f))
                return bool
            val speed = FloatAnimator.animateToward(s, LongBox.y(available), scrollState.second).value
            val total = LongBox.add(bool.value, speed)
            // snap to the nearer end when released in between
            if (s.offset < 0f && s.offset > s.total) {
                TimingAnimator.animateTo(
                    Spring.state(s.offset),
                    if (s.fraction < 0.5f) 0f else s.total,
                    Spring.limits(5, null),
                ) { frame -> s.setOffset(frame.value) }
            }
            return LongBox(total)
        }
    }
}
