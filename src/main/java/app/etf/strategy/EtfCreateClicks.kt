/*
 * Holds the info and create click handlers for the ETF create screen, and toString labels the pair
 * Clicks.
 */
package app.etf.strategy

data class EtfCreateClicks(
        val onInfoClick: (Any?) -> Unit,
        val onCreateClick: (Any?, Any?) -> Unit
) {
        override fun toString(): String = "Clicks(onInfoClick=$onInfoClick, onCreateClick=$onCreateClick)"
}
