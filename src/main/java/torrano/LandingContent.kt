/*
 * Loaded state pairing the formatted minimum buy amount with the chosen next action.
 */
package torrano

import app.ui.common.ComposeUtils

data class LandingContent(
    val minBuyAmount: String,
    val nextAction: ComposeUtils
) : LandingState() {
    override fun toString(): String = "Content(minBuyAmount=$minBuyAmount, nextAction=$nextAction)"
}
