package com.product.invest.ui.funds

/**
 * What the not-enough-funds popup needs: the formatted minimum amount (for example "EUR 50") that
 * the account must hold before it can buy or invest. The dashboards and details screens build it
 * when the available balance is below that minimum.
 */
data class NotEnoughFundsArgs(val amount: String)
