/*
 * Applies one dashboard event to the view model's state2 flow, chosen by kind: 0 loading, 1 a copy
 * of the current content with isRefreshing true, 2 the delivered content, 3 a logged
 * DashboardErrorState(false), any other kind DashboardErrorState(true). The view model builds one
 * callback per stream, each with a fixed kind.
 */
package com.pritatec.bonds.ui.dashboard

import logging.Logger
import Df.j
import Df.i

class ViewModelCallback(
	private val viewModel: BondsDashboardViewModel,
	private val kind: Int,
) : (Any?) -> Unit {
	override fun invoke(p1: Any?) {
        val state2 = viewModel.state2
        if (kind == 0) {
            state2.j(null, DashboardLoadingState.instance)
        } else if (kind == 1) {
            val s = state2.value
            // A refresh while loading or in error gives state2 no new value.
            if (s is DashboardContent) {
                val refreshing = DashboardContent(
                    totalInvested = s.totalInvested,
                    totalReturn = s.totalReturn,
                    scheduled = s.scheduled,
                    invested = s.invested,
                    profitBreakdownArgs = s.profitBreakdownArgs,
                    isRefreshing = true
                )
                state2.j(null, refreshing)
            }
        } else if (kind == 2) {
            state2.i(p1 as DashboardContent)
        } else if (kind == 3) {
            val throwable = p1 as Throwable
            Logger.instance.error(throwable, "BondsDashboardViewModel failed")
            state2.j(null, DashboardErrorState(false))
        } else {
            state2.j(null, DashboardErrorState(true))
        }
	}
}
