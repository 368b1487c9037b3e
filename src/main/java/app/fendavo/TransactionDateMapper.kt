/*
 * Supplies the date formatter that the view model reaches by casting its use case to this type.
 */
package app.fendavo

import account.ui.mapping.DateFormatter

class TransactionDateMapper(
        val dateFormatter: DateFormatter
) : MelviToTransactionsUseCase {
    
}
