/*
 * Holds one ETF order row as ready-made display strings plus optional details.
 */
package etf.orders

import com.pritatec.etfs.ui.dashboard.orders.historical.details.EtfOrdersHistoricalDetailsUiState

data class EtfOrderItem(
    val type: String,
    val date: String,
    val status: String,
    val details: EtfOrdersHistoricalDetailsUiState?
) {
    /**
     * Prints as Order(...) rather than the class name.
     */
    override fun toString(): String = "Order(type=$type, date=$date, status=$status, details=$details)"
}
