/*
 * Holds the amount and rebalancing choice as display strings, with a fixed default instance.
 */
package lanvilio

data class LanviLioConfirmationUiState(
    val amount: String,
    val dynamicRebalancing: String,
) {

    companion object {
        val default = LanviLioConfirmationUiState(
            amount = "€ 120.00",
            dynamicRebalancing = "Smart",
        )
    }
}
