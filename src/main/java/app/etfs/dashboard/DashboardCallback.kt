/*
 * Applies one update to owner.initialState, chosen by the kind fixed at construction. Kind 0
 * publishes the received state, 1 sets a retrying Error tied to refreshSubject, and 2 sets the
 * default state. Any other kind marks the current Content as refreshing.
 */
package app.etfs.dashboard

import kotlin.Function1

class DashboardCallback(val owner: EtfsDashboardViewModel, val kind: Int) : Function1<Any?, kotlin.Unit> {

    override fun invoke(param1: Any?) {
        if (this.kind == 0) {
            (param1 as DashboardState).let { state ->
                this.owner.initialState.value = state
            }
        } else if (this.kind == 1) {
            this.owner.initialState.value = Error(true, this.owner.refreshSubject)
        } else if (this.kind == 2) {
            val dashboardDefaultState = EtfsDefaultState.INSTANCE
            this.owner.initialState.value = dashboardDefaultState
        } else {
            val value = this.owner.initialState.value
            // Non-Content states, such as Error or the default state, are left unchanged.
            if (value is Content) {
                this.owner.initialState.value =
                    Content(
                        true, 
                        value.current, 
                        value.inTransit, 
                        value.invested, 
                        value.totalReturn, 
                        value.buyButton, 
                        value.sellButton,
                        value.holdings, 
                        value.ordersActive, 
                        value.dashboardDetails,
                        value.ordersHistorical)
            }
        }
    }
}
