package etf.orders

import ui.screen.ScreenState

/** The historical-orders section when the portfolio has no finished orders. */
object EtfNoHistoricalOrders : ScreenState() {
    override fun toString(): String = "Empty"
}
