package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The scope a coroutine is launched in. */
typealias LaunchScope = CoroutineScope

/** How a launched coroutine starts. */
typealias LaunchStart = CoroutineStart

/**
 * launch with the default-argument mask the compiled callers pass: bit 1 takes the empty
 * context, bit 2 the default start.
 */
object Launcher {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<*, *, *>,
        mask: Int,
    ): Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block as suspend CoroutineScope.() -> Unit,
    )
}
