/*
 * Holds the loaded dashboard as values ready for display: the totals arrive as preformatted
 * strings, and the args objects are passed unchanged to the invest and profit-breakdown click
 * handlers. It is a data class marked Immutable, so it is replaced rather than changed, as
 * DashboardViewModelCallback does when it copies it with isRefreshing set.
 */
package com.pritatec.estate.ui.dashboard

import androidx.compose.runtime.Immutable
import com.pritatec.data.common.model.Currency
import com.pritatec.estate.ui.RealEstateArgs
import com.pritatec.estate.ui.dashboard.breakdown.RealEstateProfitBreakdownArgs
import com.pritatec.product.config.RealEstateConfig
import realestate.dashboard.RealEstateDashboardInvestedUiState as RealEstateDashboardState
import app.realestate.order.ScheduledDashboardState

@Immutable
data class DashboardContent(
    val isRefreshing: Boolean,

    val totalInvested: String,

    val totalReturn: String,

    val investArgs: RealEstateArgs,

    val scheduled: ScheduledDashboardState = ScheduledDashboardState.sample,

    val invested: RealEstateDashboardState = RealEstateDashboardState.sample,

    val profitBreakdownArgs: RealEstateProfitBreakdownArgs
) : DashboardState() {

    internal companion object {

        /**
         * This preview sample leaves out scheduled and invested, so both fall back to their own
         * sample defaults.
         */
        val PREVIEW_DASHBOARD_CONTENT = DashboardContent(
            isRefreshing = false,
            totalInvested = "800,00 \u20ac",
            totalReturn = "55,00 \u20ac",
            investArgs = RealEstateArgs(
                "fake account id",
                RealEstateConfig(
                    Currency(50.0, "EUR"),
                    null,
                    false
                )
            ),
            profitBreakdownArgs = RealEstateProfitBreakdownArgs(
                "", "", "", "", "", ""
            )

        )
    }
}
