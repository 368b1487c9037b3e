package history

import ui.screen.ScreenState

/** The ETF dashboard's historical-orders section: EtfOrdersContent, or EtfNoHistoricalOrders when there are none. */
typealias OrdersHistoricalUiState = ScreenState
