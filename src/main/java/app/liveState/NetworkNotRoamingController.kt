/*
 * Controller for work specs that ask for a NOT_ROAMING network. It uses NetworkStateTracker state
 * and reports state id 7, the same as the other network controllers.
 */
package app.liveState

import app.dispatch4.Logger
import androidx.work.NetworkType
import app.netstate.StateValue
import app.storage.tracker.NetworkStateTracker
import androidx.work.impl.model.WorkSpec

class NetworkNotRoamingController(
    tracker: NetworkStateTracker,
) : ConstraintController<StateValue>(tracker) {

    private val stateId = 7

    override fun getStateValue(): Int = stateId

    /**
     * True when disconnected or not roaming; only a connected roaming state gives false.
     */
    override fun isStateSatisfied(value: StateValue): Boolean =
        !value.isConnected || !value.isNotRoaming

    override fun isVisible(workSpec: WorkSpec): Boolean =
        workSpec.constraints.networkType == NetworkType.NOT_ROAMING

    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}
