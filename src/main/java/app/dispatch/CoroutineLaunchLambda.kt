/*
 * Stores the node's current scroll delta in the animation state, then animates it with a per-frame
 * lambda and a kind-0 DispatchLambda2 that prunes visible requests and recomputes the delta.
 */
package app.dispatch

import app.input.keys.JobHandle

class CoroutineLaunchLambda(
    private val animationState: DeltaAnimationState,
    private val node: ScrollIntoViewNode,
    private val spec: ScrollSpec,
    private val job: JobHandle
) {
    suspend fun invoke(
        scope: DragScope
    ) {
        val delta = ScrollIntoViewNode.scrollDelta(node, spec)
        animationState.value = delta
        val beforeFrame = FrameDeltaLambda(node, job, scope, 0)
        val afterFrame = DispatchLambda2(node, animationState, spec, 0)
        animationState.animate(beforeFrame, afterFrame)
    }
}
