/*
 * Provides the orders-list screen state and a fixed sample of it.
 */
package etf.orders

import com.pritatec.etfs.ui.dashboard.orders.historical.details.EtfOrdersHistoricalDetailsUiState
import com.pritatec.etfs.ui.invest.buy.BuyActions
import ui.screen.ScreenState

/**
 * Screen state carrying the order rows in the order they are listed.
 */
data class EtfOrdersContent(val orders: List<EtfOrderItem>) : ScreenState() {

    override fun toString(): String = "Content(orders=$orders)"

    companion object {
        /**
         * Four hard-coded orders that alternate Completed and Cancelled. Only the Completed ones
         * carry details: one uses the fake state, and the other is built inline with an empty
         * final list.
         */
        val SAMPLE = EtfOrdersContent(
            listOf(
                EtfOrderItem("Buy", "12.03.2024", "Completed", EtfOrdersHistoricalDetailsUiState.fake),
                EtfOrderItem("Buy", "13.03.2024", "Cancelled", null),
                EtfOrderItem("Sell", "14.03.2024", "Completed",
                    EtfOrdersHistoricalDetailsUiState(
                        "01HBDTF49MM1V5Q8BN9PMBM5RY",
                        "€ 800.00",
                        "Sell", "14.03.2024",
                        "14.03.2024",
                        "Complete",
                        BuyActions.Smart, emptyList(),
                    ),
                ),
                EtfOrderItem("Sell", "15.03.2024", "Cancelled", null),
            ),
        )
    }
}
