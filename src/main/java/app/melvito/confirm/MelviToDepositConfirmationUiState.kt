/*
 * Display strings and share count for the deposit confirmation screen.
 */
package app.melvito.confirm

data class MelviToDepositConfirmationUiState(
 val amount: String,
 val singleSharePrice: String,
 val numberOfShares: Int
) {
 companion object {
     /**
      * Sample values consistent with the view model's fixed 1.00 share price.
      */
     val MOCK = MelviToDepositConfirmationUiState(
         amount = "€ 120.00",
         singleSharePrice = "€ 1.00",
         numberOfShares = 120
     )
 }
}
