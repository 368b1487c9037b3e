/*
 * Base for controllers that pair a state tracker with a predicate. resolveItem builds a callback
 * flow whose body is a TrackerFlowCollector over this controller. isSelectable checks a work spec
 * with isVisible, then applies isStateSatisfied to a fresh tracker.readState().
 */
package app.liveState

import androidx.work.Constraints as ConstraintItem
import app.storage.tracker.StateTracker
import androidx.work.impl.model.WorkSpec

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

abstract class ConstraintController<T>(
    val tracker: StateTracker<T>,
) : ItemVisibilityPolicy {
    abstract fun getStateValue(): Int
    abstract fun isStateSatisfied(value: T): Boolean

    override fun resolveItem(constraints: ConstraintItem): Flow<Boolean> = callbackFlow(TrackerFlowCollector(this))

    override fun isSelectable(workSpec: WorkSpec): Boolean =
        isVisible(workSpec) && isStateSatisfied(tracker.readState())
}
