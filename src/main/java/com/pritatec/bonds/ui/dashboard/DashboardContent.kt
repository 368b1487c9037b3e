/*
 * Holds loaded dashboard content as one DashboardState: two preformatted totals, the scheduled and
 * invested section states, profit-breakdown arguments and a refresh flag. ViewModelCallback sets
 * it directly on load success and copies it with isRefreshing true on refresh.
 */
package com.pritatec.bonds.ui.dashboard

import com.pritatec.bonds.ui.dashboard.breakdown.BondsProfitBreakdownArgs
import bonds.invest.model.BondsDashboardInvestedUiState
import app.bonds.order.BondsDashboardScheduledUiState

data class DashboardContent(
	val totalInvested: String,
	val totalReturn: String,
	val scheduled: BondsDashboardScheduledUiState,
	val invested: BondsDashboardInvestedUiState,
	val profitBreakdownArgs: BondsProfitBreakdownArgs,
	val isRefreshing: Boolean,
) : DashboardState() {

	/**
	 * Prints the name Content rather than DashboardContent, replacing the generated data-class
	 * text.
	 */
	override fun toString(): String =
		"Content(totalInvested=$totalInvested, totalReturn=$totalReturn, scheduled=$scheduled, " +
			"invested=$invested, profitBreakdownArgs=$profitBreakdownArgs, isRefreshing=$isRefreshing)"

	companion object {
		// Sample content for previews
		val preview = DashboardContent(
			totalInvested = "800,00 \u20ac",
			totalReturn = "55,00 \u20ac",
			scheduled = BondsDashboardScheduledUiState.preview,
			invested = BondsDashboardInvestedUiState.PREVIEW,
			profitBreakdownArgs = BondsProfitBreakdownArgs("", "", "", "", "", ""),
			isRefreshing = false,
		)
	}
}
