/*
 * Wraps a call to the owner's flush in a two-argument suspend lambda. create copies it onto a new
 * completion, and invoke creates that copy and runs invokeSuspend, which calls flush once without
 * suspending and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class FlushSuspendLambda(
    val owner: StrategyCreatedFragmentBinding,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (CoroutineScope?, Continuation<Unit>) -> Any? {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FlushSuspendLambda(owner, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit>): Any? = (create(p1, p2) as FlushSuspendLambda).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        owner.flush()
        return Unit
    }
}
