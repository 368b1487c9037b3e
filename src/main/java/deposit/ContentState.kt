package deposit

import app.invest.rebalance.InvestComposables

internal data class ContentState(val flow: InvestComposables) : DepositDialogState() {
    /**
     * toString drops the State suffix, so logs show Content(flow=...).
     */
    override fun toString(): String = "Content(flow=$flow)"
}
