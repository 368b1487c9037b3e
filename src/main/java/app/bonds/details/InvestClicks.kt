package app.bonds.details

import clicks.Clicks
import com.pritatec.bonds.ui.invest.BondBuyArgs
import ui.info.InfoModel

/**
 * Callbacks for the bond invest screen; purchase actions get the bond arguments, info taps the
 * model shown.
 */
data class InvestClicks(
    val onInvestClick: (BondBuyArgs) -> Unit,
    val onSuitabilityClick: (BondBuyArgs) -> Unit,
    val onAddFundsClick: (BondBuyArgs) -> Unit,
    val onInfoClick: (InfoModel) -> Unit,
    val onDocClick: (String?) -> Unit,
    val leiWarningClicks: Clicks,
) {
    /**
     * Prints the name "Clicks" instead of the class name, and each lambda through its own
     * toString.
     */
    override fun toString(): String =
        "Clicks(onInvestClick=$onInvestClick, onSuitabilityClick=$onSuitabilityClick, " +
            "onAddFundsClick=$onAddFundsClick, onInfoClick=$onInfoClick, onDocClick=$onDocClick, " +
            "leiWarningClicks=$leiWarningClicks)"
}
