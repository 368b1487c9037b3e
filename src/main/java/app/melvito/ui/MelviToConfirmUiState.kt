/*
 * Holds the already formatted texts and share count for the withdrawal confirmation screen, plus a
 * fixed sample.
 */
package app.melvito.ui

data class MelviToWithdrawConfirmationUiState(
    val amount: String,
    val singleSharePrice: String,
    val numberOfShares: Int
) {
    companion object {
        val PREVIEW = MelviToWithdrawConfirmationUiState(
            amount = "€ 120.00",
            singleSharePrice = "€ 1.00",
            numberOfShares = 120
        )
    }
}
