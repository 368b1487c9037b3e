package com.pritatec.etfs.ui.invest.buy

import com.pritatec.etfs.R

/**
 * How an ETF buy order rebalances: Smart (dynamic rebalancing) or Fixed; stored by name in args.
 * labelRes is the text the confirmation screens show for it.
 */
enum class BuyActions(val labelRes: Int) {
    Smart(R.string.etfs_dynamic_rebalancing_smart),
    Fixed(R.string.etfs_dynamic_rebalancing_fixed),
}
