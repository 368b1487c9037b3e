/*
 * Bundles the callbacks the invest screen fires when the user taps something. Most receive the
 * whole RealEstateContent being shown, info taps receive the tapped InfoModel and document taps
 * the tapped DocumentDO. The toString override labels the output "Clicks" and prints each lambda
 * in declaration order.
 */
package app.realestate

import ui.info.InfoModel
import com.pritatec.docs.network.model.BaseProspectusItemDO

public data class InvestClicks(
    public open val onInvestClick: (RealEstateContent) -> Unit,
    public open val onSuitabilityClick: (RealEstateContent) -> Unit,
    public open val onAddFundsClick: (RealEstateContent) -> Unit,
    public open val onInfoClick: (InfoModel) -> Unit,
    public open val onPaymentsScheduleClick: (RealEstateContent) -> Unit,
    public open val onDocClick: (BaseProspectusItemDO.DocumentDO) -> Unit,
) {
    override fun toString(): String =
        "Clicks(onInvestClick=" + onInvestClick + ", onSuitabilityClick=" + onSuitabilityClick +
            ", onAddFundsClick=" + onAddFundsClick + ", onInfoClick=" + onInfoClick +
            ", onPaymentsScheduleClick=" + onPaymentsScheduleClick + ", onDocClick=" + onDocClick + ")"
}
