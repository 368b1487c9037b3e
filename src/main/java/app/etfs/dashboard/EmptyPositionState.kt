/*
 * PositionState variant carrying LanviLioArgs buy arguments, printed as Empty(buyArgs=...).
 */
package app.etfs.dashboard

import com.pritatec.etfs.ui.invest.buy.LanviLioArgs
import action.PositionState

internal data class EmptyPositionState(
    val buyArgs: LanviLioArgs
) : PositionState() {

    override fun toString(): String = "Empty(buyArgs=$buyArgs)"
}
