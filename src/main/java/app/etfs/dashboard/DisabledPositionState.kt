/*
 * PositionState variant holding an InfoModel reason, printed as Disabled(reason=...).
 */
package app.etfs.dashboard

import action.PositionState
import ui.info.InfoModel

internal data class DisabledPositionState(
    val reason: InfoModel
) : PositionState() {

    override fun toString(): String = "Disabled(reason=$reason)"
}
