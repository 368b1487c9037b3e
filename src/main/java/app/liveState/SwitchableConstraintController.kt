/*
 * One controller type covers charging, battery-not-low, storage-not-low and two network
 * constraints. The constructor chosen fixes mode and stateId. Both isStateSatisfied and isVisible
 * then branch on that mode.
 */
package app.liveState

import android.os.Build

import androidx.work.NetworkType
import app.netstate.StateValue
import app.storage.tracker.BooleanStateTracker
import app.storage.tracker.NetworkStateTracker
import app.storage.tracker.StateTracker
import androidx.work.impl.model.WorkSpec

// One class for several constraints; the mode picks which one is checked.
// The marker parameters only select the mode.
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class SwitchableConstraintController : ConstraintController<Any?> {

    private val mode: Int
    private val stateId: Int

    /**
     * Mode 0, charging, state id 6.
     */
    constructor(tracker: BooleanStateTracker) : super(tracker as StateTracker<Any?>) {
        mode = 0
        stateId = 6
    }

    /**
     * Mode 1, battery not low, state id 5.
     */
    constructor(tracker: BooleanStateTracker, marker: Byte) : super(tracker as StateTracker<Any?>) {
        mode = 1
        stateId = 5
    }

    /**
     * Mode 4, storage not low, state id 9, handled by the else branches.
     */
    constructor(tracker: BooleanStateTracker, marker: Char) : super(tracker as StateTracker<Any?>) {
        mode = 4
        stateId = 9
    }

    /**
     * Mode is taken as given and should be 2 or 3, because any other value reaches an else branch
     * that casts the network state to Boolean.
     */
    constructor(tracker: NetworkStateTracker, mode: Int) : super(tracker as StateTracker<Any?>) {
        this.mode = mode
        stateId = 7
    }

    override fun getStateValue(): Int = stateId

    override fun isStateSatisfied(value: Any?): Boolean = when (mode) {
        // Boolean modes 0, 1 and 4 all negate the tracked flag, so a true reading gives false.
        0 -> !(value as Boolean)
        1 -> !(value as Boolean)
        2 -> (value as StateValue).let { !it.isConnected || !it.isValidated }
        3 -> (value as StateValue).let { !it.isConnected || it.isMetered }
        else -> !(value as Boolean)
    }

    override fun isVisible(workSpec: WorkSpec): Boolean = when (mode) {
        0 -> workSpec.constraints.requiresCharging
        1 -> workSpec.constraints.requiresBatteryNotLow
        2 -> workSpec.constraints.networkType == NetworkType.CONNECTED
        // TEMPORARILY_UNMETERED is matched only on API 30 and above, and plain UNMETERED is
        // matched on every level.
        3 -> workSpec.constraints.networkType == NetworkType.UNMETERED ||
                (Build.VERSION.SDK_INT >= 30 && workSpec.constraints.networkType == NetworkType.TEMPORARILY_UNMETERED)
        else -> workSpec.constraints.requiresStorageNotLow
    }
}
