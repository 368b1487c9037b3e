/*
 * Pairs two click callbacks that each take any value; toString labels the pair Clicks.
 */
package app.melvito.main

data class ClickHandlers(
    val onStartInvestClick: (Any?) -> Unit,
    val onAddFundsClick: (Any?) -> Unit,
) {
    override fun toString(): String =
        "Clicks(onStartInvestClick=$onStartInvestClick, onAddFundsClick=$onAddFundsClick)"
}
