/*
 * Groups the callbacks the bond details screen invokes for invest, suitability, add-funds, info,
 * document and LEI warning actions.
 */
package app.bonds.details

import clicks.Clicks
import com.pritatec.bonds.ui.invest.BondBuyArgs
import com.pritatec.docs.network.model.BaseProspectusItemDO.DocumentDO
import com.pritatec.suitability.ui.web.SuitabilityWebArgs
import com.product.invest.ui.funds.NotEnoughFundsArgs
import ui.info.InfoModel

data class InvestClicks(
    val onInvestClick: (BondBuyArgs) -> Unit,
    val onSuitabilityClick: (SuitabilityWebArgs) -> Unit,
    val onAddFundsClick: (NotEnoughFundsArgs) -> Unit,
    val onInfoClick: (InfoModel) -> Unit,
    val onDocClick: (DocumentDO) -> Unit,
    val leiWarningClicks: Clicks,
) {
    /**
     * Prints the label Clicks rather than the class name, with each lambda shown through its own
     * toString. A newly added property must be added here by hand.
     */
    override fun toString(): String =
        "Clicks(onInvestClick=$onInvestClick, onSuitabilityClick=$onSuitabilityClick, " +
            "onAddFundsClick=$onAddFundsClick, onInfoClick=$onInfoClick, onDocClick=$onDocClick, " +
            "leiWarningClicks=$leiWarningClicks)"
}
