package com.pritatec.estate.ui.dashboard

import com.pritatec.estate.ui.RealEstateArgs
import com.pritatec.estate.ui.dashboard.breakdown.RealEstateProfitBreakdownArgs

/**
 * These are the callbacks for the dashboard items. Each one receives the order, item or args of
 * the element that was tapped.
 */
internal data class DashboardClicks(
        val onCancelClick: (ParcelableRealEstateOrder) -> Unit,
        val onInvestButtonClick: (RealEstateArgs) -> Unit,
        val onTotalReturnButtonClick: (RealEstateProfitBreakdownArgs) -> Unit,
        val onInvestedItemClick: (ParcelableRealEstateInvestedItem) -> Unit,
        val onInfoClick: (ParcelableRealEstateOrder) -> Unit,
)
