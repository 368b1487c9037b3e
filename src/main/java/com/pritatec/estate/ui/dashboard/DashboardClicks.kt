/*
 * Bundles the dashboard's click handlers so that list items can pass each user action, with the
 * navigation arguments or tapped model it carries, to one callback.
 */
package com.pritatec.estate.ui.dashboard

import app.realestate.order.OrderCancel
import com.pritatec.estate.ui.RealEstateArgs
import com.pritatec.estate.ui.dashboard.breakdown.RealEstateProfitBreakdownArgs
import realestate.dashboard.Investment
import ui.info.InfoModel

internal data class DashboardClicks(
        val onCancelClick: (OrderCancel) -> Unit,
        val onInvestButtonClick: (RealEstateArgs) -> Unit,
        val onTotalReturnButtonClick: (RealEstateProfitBreakdownArgs) -> Unit,
        val onInvestedItemClick: (Investment) -> Unit,
        val onInfoClick: (InfoModel) -> Unit,
)
