/*
 * Controller for work specs that ask for a METERED network. It reads network state from a
 * NetworkStateTracker and reports the same state id, 7, as the other network-backed controllers.
 */
package app.liveState

import app.dispatch4.Logger
import androidx.work.NetworkType
import app.netstate.StateValue
import app.storage.tracker.NetworkStateTracker
import androidx.work.impl.model.WorkSpec

class NetworkMeteredController(
    tracker: NetworkStateTracker,
) : ConstraintController<StateValue>(tracker) {

    private val stateId = 7

    override fun getStateValue(): Int = stateId

    /**
     * True when there is no connection or the connection is not metered, e.g. connected and
     * metered gives false.
     */
    override fun isStateSatisfied(value: StateValue): Boolean =
        !value.isConnected || !value.isMetered

    override fun isVisible(workSpec: WorkSpec): Boolean =
        workSpec.constraints.networkType == NetworkType.METERED

    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }
}
