/*
 * Producer body for each constraint flow. It registers a TrackerListener on the controller's
 * tracker, and the first listener reads the initial state and starts tracking. The current state
 * is pushed right away, then the producer suspends until the flow closes. On close it removes the
 * listener and stops tracking once none remain. All listener changes happen under tracker.lock.
 */
package app.liveState

import app.dispatch4.Logger
import app.storage.tracker.StateTrackerLogTag

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class TrackerFlowCollector<T>(
    private val controller: ConstraintController<T>,
) : suspend (ProducerScope<Boolean>) -> Unit {
    override suspend fun invoke(producerScope: ProducerScope<Boolean>) {
        val listener = TrackerListener(controller, producerScope)
        val tracker = controller.tracker
        // The lock keeps add-and-start and remove-and-stop from interleaving between collectors.
        synchronized(tracker.lock) {
            if (tracker.listeners.add(listener)) {
                // The first listener reads the initial state and starts tracking.
                if (tracker.listeners.size == 1) {
                    tracker.currentState = tracker.readState()
                    Logger.get().debug(
                        StateTrackerLogTag.TAG,
                        "${tracker::class.java.simpleName}: initial state = ${tracker.currentState}"
                    )
                    tracker.startTracking()
                }
                // Emits the cached state at once, so a new collector gets a value without waiting
                // for a change.
                listener.onStateChanged(tracker.currentState)
            }
        }
        // Keeps the producer open until the collector cancels or the channel closes.
        producerScope.awaitClose {
            synchronized(tracker.lock) {
                if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                    tracker.stopTracking()
                }
            }
        }
    }
}
