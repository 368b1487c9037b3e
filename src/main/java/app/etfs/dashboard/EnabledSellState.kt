/*
 * PositionState variant carrying JalneVoArgs sell arguments, printed as Enabled(sellArgs=...).
 */
package app.etfs.dashboard

import com.pritatec.etfs.ui.invest.sell.JalneVoArgs
import action.PositionState

internal data class EnabledSellState(
    val sellArgs: JalneVoArgs
) : PositionState() {

    override fun toString(): String = "Enabled(sellArgs=$sellArgs)"
}
