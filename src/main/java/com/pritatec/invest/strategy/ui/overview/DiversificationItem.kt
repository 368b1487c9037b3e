/*
 * Carries one preformatted diversification amount string, compared by value.
 */
package com.pritatec.invest.strategy.ui.overview

data class DiversificationItem(
    val diversificationAmount: String
) : ErrorState() {
    override fun toString(): String = "Item(diversificationAmount=$diversificationAmount)"
}
