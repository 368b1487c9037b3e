package io.buffer

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import okio.Timeout

/**
 * A timeout in the watchdog's queue (SharedHelpers.process and awaitTimeout): the queue is a list
 * sorted by [timeoutAt], starting after the sentinel [head]; [state] 2 marks a node that timed out.
 */
open class TimeoutNode : Timeout() {
    @JvmField
    var next: TimeoutNode? = null

    @JvmField
    var timeoutAt: Long = 0L

    @JvmField
    var state: Int = 0

    /** Called on the watchdog thread once this node's time is up. */
    open fun timedOut() {
    }

    companion object {
        @JvmField
        var head: TimeoutNode? = null

        @JvmField
        val lock: ReentrantLock = ReentrantLock()

        @JvmField
        val condition: Condition = lock.newCondition()

        /** How long the watchdog waits with an empty queue before it stops. */
        @JvmField
        val idleTimeoutMillis: Long = TimeUnit.SECONDS.toMillis(60)

        @JvmField
        val idleTimeoutNanos: Long = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis)
    }
}
