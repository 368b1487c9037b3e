/*
 * Bundles the dashboard's click callbacks as lambdas in one data class. The buy and sell callbacks
 * take Unit, while the others receive the tapped transaction, order, state, info model or copy
 * content.
 */
package app.etfs.dashboard

import ui.info.InfoModel
import leicode.LeiCodeClicks

internal data class InvestClicks(
    val onTransactionClick: (EtfTransaction) -> Unit,
    val onOrderCancelClick: (EtfOrderModel) -> Unit,
    val onBuyClick: (Unit) -> Unit,
    val onAddFundsClick: (AddFundsState) -> Unit,
    val onInfoClick: (InfoModel) -> Unit,
    val onSellClick: (Unit) -> Unit,
    val onSellEmptyClick: (EmptyPositionState) -> Unit,
    val onCopyClick: (CopyContent) -> Unit,
    val leiCodeClicks: LeiCodeClicks
) {

    /**
     * Lists every callback under a Clicks(...) prefix, and each lambda prints through its own
     * toString.
     */
    override fun toString(): String =
        "Clicks(onTransactionClick=$onTransactionClick, onOrderCancelClick=$onOrderCancelClick, " +
            "onBuyClick=$onBuyClick, onAddFundsClick=$onAddFundsClick, onInfoClick=$onInfoClick, " +
            "onSellClick=$onSellClick, onSellEmptyClick=$onSellEmptyClick, onCopyClick=$onCopyClick, " +
            "leiCodeClicks=$leiCodeClicks)"
}
