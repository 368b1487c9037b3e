package io.buffer

import app.shared.SharedHelpers

/**
 * Takes the due nodes off the timeout queue and calls their [TimeoutNode.timedOut]; stops once the
 * queue has stayed empty for an idle period (awaitTimeout then hands back the head).
 */
class WatchdogThread(name: String) : Thread(name) {
    override fun run() {
        while (true) {
            try {
                val timedOut: TimeoutNode?
                TimeoutNode.lock.lock()
                try {
                    timedOut = SharedHelpers.awaitTimeout()
                    if (timedOut === TimeoutNode.head) {
                        TimeoutNode.head = null
                        return
                    }
                } finally {
                    TimeoutNode.lock.unlock()
                }
                timedOut?.timedOut()
            } catch (ignored: InterruptedException) {
            }
        }
    }
}
