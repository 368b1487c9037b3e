package Af

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * kotlinx.coroutines' builder and job functions under their renamed holder: q = launch (null
 * context and start take the defaults), f = cancel the job of a context.
 */
object M_2 {
    @JvmStatic
    fun q(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic
    fun f(context: CoroutineContext, cause: kotlinx.coroutines.CancellationException?) = context.cancel(cause)
}
