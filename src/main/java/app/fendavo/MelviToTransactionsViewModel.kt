/*
 * Builds the screen's state once, at construction, by turning each received transaction record
 * into a confirmation document entry. The type word comes from the record's transaction type and
 * the date from the formatter.
 */
package app.fendavo

import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.base.BaseViewModel
import com.pritatec.cash.network.model.MelviToTransactionDO
import com.pritatec.cash.ui.transactions.MelviToTransactionsArgs

class MelviToTransactionsViewModel(
        mapper: MelviToTransactionsUseCase,
        args: MelviToTransactionsArgs,
) : BaseViewModel() {
    
    val uiState=MutableStateFlow(
            run {
                val transactions=args.transactions
                // The use case must be a TransactionDateMapper to reach its formatter, or this
                // cast throws ClassCastException during construction.
                val dateMapper=mapper as TransactionDateMapper
                transactions.items.map { transaction ->
                    val date=dateMapper.dateFormatter.formatInstant(transaction.tradingTime)
                    // Deposits are labelled purchase and withdrawals sale, and this when must
                    // cover every Type value.
                    val type=when (transaction.transactionType) {
                        MelviToTransactionDO.Type.DEPOSIT -> "purchase"
                        MelviToTransactionDO.Type.WITHDRAW -> "sale"
                    }
                    // Yields names like
                    // Example_Smart_Cash_sale_transaction_confirmation_<date>.pdf, where <date> is
                    // tradingTime as the formatter renders it.
                    Transaction("Example_Smart_Cash_${type}_transaction_confirmation_$date.pdf")
                }
            }.let(::MelviToTransactionsUiState)
    )
}
