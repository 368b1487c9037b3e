/*
 * Holds the ordered list of transaction documents a screen shows, plus a fixed sample state of
 * eight entries.
 */
package app.fendavo

data class MelviToTransactionsUiState(val transactions:List<Transaction>) {
    companion object {
        /**
         * Sample names follow the same file-name pattern the view model builds, with sale and
         * purchase entries mixed and ordered from the latest date down, so they match real output.
         */
        val FAKE=MelviToTransactionsUiState(listOf(
                Transaction("Example_Smart_Cash_sale_transaction_confirmation_31.01.2024.pdf"),
                Transaction("Example_Smart_Cash_purchase_transaction_confirmation_31.01.2024.pdf"),
                Transaction("Example_Smart_Cash_sale_transaction_confirmation_30.01.2024.pdf"),
                Transaction("Example_Smart_Cash_purchase_transaction_confirmation_30.01.2024.pdf"),
                Transaction("Example_Smart_Cash_sale_transaction_confirmation_29.01.2024.pdf"),
                Transaction("Example_Smart_Cash_sale_transaction_confirmation_28.01.2024.pdf"),
                Transaction("Example_Smart_Cash_purchase_transaction_confirmation_27.01.2024.pdf"),
                Transaction("Example_Smart_Cash_purchase_transaction_confirmation_26.01.2024.pdf")
        ))
    }
}
