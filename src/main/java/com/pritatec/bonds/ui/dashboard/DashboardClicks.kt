package com.pritatec.bonds.ui.dashboard

import ui.info.InfoModel

data class DashboardClicks(
    val onCancelClick: (BondInvestmentDO) -> Unit,
    val onInvestButtonClick: () -> Unit,
    val onTotalReturnButtonClick: (ProfitBreakdownArgs?) -> Unit,
    val onInvestedBondClick: (BondDO?) -> Unit,
    val onInfoClick: (InfoModel) -> Unit,
) {
    /**
     * The label reads "Clicks(", not the class name, and each callback prints through its own
     * toString.
     */
    override fun toString(): String =
        "Clicks(onCancelClick=" + onCancelClick + ", onInvestButtonClick=" + onInvestButtonClick +
            ", onTotalReturnButtonClick=" + onTotalReturnButtonClick +
            ", onInvestedBondClick=" + onInvestedBondClick + ", onInfoClick=" + onInfoClick + ")"
}
