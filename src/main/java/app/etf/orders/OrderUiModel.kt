/*
 * Display model of one order row: preformatted name, type and amount texts, a BuyActions value,
 * and an optional cancel request.
 */
package app.etf.orders

import com.pritatec.etfs.ui.invest.buy.BuyActions

data class OrderUiModel(
    val name: String,
    val type: String,
    val investedAmount: String,
    val dynamicRebalancing: BuyActions,
    val cancel: CancelOrder?
) {
    override fun toString() =
        "Order(name=$name, type=$type, investedAmount=$investedAmount, dynamicRebalancing=$dynamicRebalancing, cancel=$cancel)"
}
