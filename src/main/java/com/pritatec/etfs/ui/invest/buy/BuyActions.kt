package com.pritatec.etfs.ui.invest.buy

/** How an ETF buy order rebalances: Smart (dynamic rebalancing) or Fixed; stored by name in args. */
enum class BuyActions {
    Smart,
    Fixed,
}
