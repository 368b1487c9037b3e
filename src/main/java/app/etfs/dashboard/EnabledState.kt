/*
 * OfferComposablesKt variant carrying LanviLioArgs buy arguments; its toString yields
 * Enabled(buyArgs=...).
 */
package app.etfs.dashboard

import com.pritatec.etfs.ui.invest.buy.LanviLioArgs
import app.ui.common.OfferComposablesKt

internal data class EnabledState(
    val buyArgs: LanviLioArgs
) : OfferComposablesKt() {

    override fun toString(): String = "Enabled(buyArgs=$buyArgs)"
}
