package app.dispatch

import app.dispatch4.StateHolder
import kotlinx.coroutines.channels.Channel

/**
 * Runs when the job of the actor's scope completes: tells onComplete, closes the actor's queue with
 * the same cause and hands every element still queued to onUndeliveredElement. kind is the number
 * the caller gives this action (8: the actor's completion).
 */
class CompletionAction(
    @JvmField val onComplete: (Throwable?) -> Unit,
    @JvmField val actor: StateHolder,
    @JvmField val onUndeliveredElement: (Any?, Throwable?) -> Unit,
    @JvmField val kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onComplete(cause)
        @Suppress("UNCHECKED_CAST")
        val queue = actor.third as Channel<Any?>
        queue.close(cause)
        while (true) {
            val element = queue.tryReceive().getOrNull() ?: break
            onUndeliveredElement(element, cause)
        }
    }
}
