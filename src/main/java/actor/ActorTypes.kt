package actor

import app.dispatch4.StateHolder
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive

/** An element queued to the single-consumer actor of [StateHolder]. */
typealias Message = Any

/** Consumes one queued element. */
typealias MessageConsumer = suspend (Any?) -> Unit

/** Told of each element that was queued but never consumed because the actor's scope ended. */
typealias UndeliveredHandler = (Any?, Throwable?) -> Unit

/**
 * The consumer coroutine of the actor: hands the queued elements, one at a time, to the consumer in
 * the actor's second slot until the count of queued elements drops to zero. The continuation
 * argument is unused.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ConsumeTask(actor: StateHolder, continuation: Any?): Function2<*, *, *> {
    val block: suspend CoroutineScope.() -> Unit = {
        val channel = actor.third as Channel<Any?>
        val remaining = actor.fourth as AtomicInteger
        val consume = actor.second as MessageConsumer
        do {
            ensureActive()
            consume(channel.receive())
        } while (remaining.decrementAndGet() != 0)
    }
    return block as Function2<*, *, *>
}
