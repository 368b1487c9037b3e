/*
 * Flings using the component of a packed two-axis value that matches the state's orientation. The
 * fling result is then written back into the shared offset, on that same axis, through
 * LongBox.copy of the starting value.
 */
package app.dispatch

import kotlin.jvm.internal.Ref
import unit.LongBox

class SettleAnimationLambda(
    private val state: AnimationHost,
    private val latestOffset: Ref.LongRef,
    private val animationTarget: Long
) {
    suspend fun invoke(
        scope: DragScope
    ) {
        val block =
            AnimationScope(
                state,
                scope
            )
        // The start position is read before the fling, so the copy is based on the offset as it
        // was when the fling began.
        val startPosition = latestOffset.element
        // Takes x when horizontal and y otherwise, and passes it through reverseIfNeeded before
        // flinging.
        val velocity = state.reverseIfNeeded(
            if (state.orientation ==
                Orientation2.Horizontal
            ) {
                LongBox.x(
                    animationTarget
                )
            } else {
                LongBox.y(
                    animationTarget
                )
            }
        )
        val frame = state.flingHandler.fling(
            block,
            velocity
        )
        // The fling result goes through reverseIfNeeded again before it is stored.
        val consumed = state.reverseIfNeeded((frame as Number).toFloat())
        latestOffset.element = if (state.orientation ==
            Orientation2.Horizontal
        ) {
            LongBox.copy(
                startPosition,
                consumed,
                0.0f,
                2
            )
        } else {
            LongBox.copy(
                startPosition,
                0.0f,
                consumed,
                1
            )
        }
    }
}
