/*
 * Identifies one order, by its id and order type, that can be cancelled.
 */
package app.etf.orders

import com.pritatec.etfs.network.model.EtfOrderType

data class CancelOrder(
    val orderId: String,
    val orderType: EtfOrderType
) {
    override fun toString() = "Cancel(orderId=$orderId, orderType=$orderType)"
}
