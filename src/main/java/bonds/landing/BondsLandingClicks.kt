/*
 * Holds the invest-click callback, and toString prints it under the short name Clicks.
 */
package bonds.landing

import com.pritatec.bonds.ui.invest.available.BondsAvailableArgs

data class BondsLandingClicks(
    val onInvestClick: (BondsAvailableArgs) -> Unit,
) {
    override fun toString(): String = "Clicks(onInvestClick=$onInvestClick)"
}
