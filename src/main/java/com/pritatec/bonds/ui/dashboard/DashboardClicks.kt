/*
 * Holds the five dashboard click callbacks as one value, so screens pass a single object instead
 * of separate lambdas.
 */
package com.pritatec.bonds.ui.dashboard

import app.bonds.order.Cancel
import com.pritatec.bonds.ui.dashboard.breakdown.BondsProfitBreakdownArgs as ProfitBreakdownArgs
import com.pritatec.bonds.ui.invest.details.BondDetailsArgs as BondDO
import ui.info.InfoModel

/**
 * Taking the profit breakdown and bond details arguments as nullable means callers must handle a
 * missing value themselves.
 */
data class DashboardClicks(
    val onCancelClick: (Cancel) -> Unit,
    val onInvestButtonClick: () -> Unit,
    val onTotalReturnButtonClick: (ProfitBreakdownArgs?) -> Unit,
    val onInvestedBondClick: (BondDO?) -> Unit,
    val onInfoClick: (InfoModel) -> Unit,
) {
    /**
     * Labels the output "Clicks" rather than the class name, and shows each callback through its
     * own toString.
     */
    override fun toString(): String =
        "Clicks(onCancelClick=" + onCancelClick + ", onInvestButtonClick=" + onInvestButtonClick +
            ", onTotalReturnButtonClick=" + onTotalReturnButtonClick +
            ", onInvestedBondClick=" + onInvestedBondClick + ", onInfoClick=" + onInfoClick + ")"
}
