package com.pritatec.estate.ui.dashboard

import androidx.navigation.NavDirections
import com.pritatec.estate.ui.RealEstateArgs
import com.pritatec.estate.ui.dashboard.breakdown.RealEstateProfitBreakdownArgs
import com.pritatec.estate.ui.details.RealSoldaNexArgs

/** The navigation actions that leave this screen, as its callers name them. */
class RealEstateDashboardFragmentDirections private constructor() {
    companion object {
        fun dashboardToAvailable(args: RealEstateArgs): NavDirections = DashboardToAvailableDirections(args)

        fun dashboardToDetails(args: RealSoldaNexArgs): NavDirections = DashboardToDetailsDirections(args)

        fun dashboardToProfitBreakdown(args: RealEstateProfitBreakdownArgs): NavDirections = DashboardToProfitBreakdownAction(args)
    }
}
