/*
 * Holds the two display strings of the sell confirmation screen, with fixed sample values for
 * previews.
 */
package app.ui.args

data class JalneVoConfirmationUiState(
    val amount: String,
    val dynamicRebalancing: String
) {
    companion object {
        val preview = JalneVoConfirmationUiState(
            amount = "90% (Approx. € 900)",
            dynamicRebalancing = "Smart"
        )
    }
}
