/*
 * Holds the suspension state for animateScrollBy. When resumed, invokeSuspend stores the result,
 * sets the top bit of suspendFlags, and re-enters animateScrollBy with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Suspension state of [StrategyOverviewDiversifyItemBinding.animateScrollBy]. */
class ScrollContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var floatRef: Ref.FloatRef? = null
    var suspendResult: Any? = null
    var suspendFlags: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        suspendResult = result
        suspendFlags = suspendFlags or Int.MIN_VALUE
        return StrategyOverviewDiversifyItemBinding.animateScrollBy(null, 0f, null, this)
    }
}
