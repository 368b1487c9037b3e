/*
 * Holds the order rows shown for active ETF orders, plus a fixed sample state built from
 * preformatted texts.
 */
package app.etf.orders

import com.pritatec.etfs.network.model.EtfOrderType
import com.pritatec.etfs.ui.invest.buy.BuyActions

data class EtfOrdersActiveUiState(
    val orders: List<OrderUiModel>
) {
    companion object {
        /**
         * The sample has one buy order with a cancel request and one sell order whose cancel is
         * null, so it covers both row shapes.
         */
        val SAMPLE = EtfOrdersActiveUiState(
            listOf(
                OrderUiModel(
                    "Sample Index Fund",
                    "Buy",
                    "300,00 €",
                    BuyActions.Smart,
                    CancelOrder("8FRR8829I19", EtfOrderType.BUY)
                ),
                OrderUiModel(
                    "Sample Index Fund",
                    "Sell",
                    "1% (about 20,00 €)",
                    BuyActions.Smart,
                    null
                )
            )
        )
    }
}
