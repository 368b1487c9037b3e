/*
 * Checks the names given to Smart Cash transaction confirmations. The view model turns WITHDRAW
 * into "sale" and DEPOSIT into "purchase", and formats each instant with the DateFormatter it is
 * given. It lists the names in the same order as the input, which here is newest first.
 */
package app.fendavo

import account.ui.mapping.DateFormatter
import com.pritatec.cash.network.model.MelviToTransactionDO
import com.pritatec.cash.network.model.MelviToTransactionsDO
import com.pritatec.cash.ui.transactions.MelviToTransactionsArgs
import com.pritatec.data.common.model.InstantSerializable
import java.util.Locale
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

/** The Smart Cash transactions list names each confirmation by its type and trading date, in order. */
class MelviToTransactionsViewModelTest {

    /**
     * Every transaction shares the document id and path; only the type and time differ.
     */
    private fun transaction(type: MelviToTransactionDO.Type, time: String) =
        MelviToTransactionDO("doc", "/docs/doc", InstantSerializable(Instant.parse(time)), type)

    @Test
    fun depositsArePurchasesAndWithdrawalsAreSales() {
        val args = MelviToTransactionsArgs(
            MelviToTransactionsDO(
                listOf(
                    transaction(MelviToTransactionDO.Type.WITHDRAW, "2024-01-31T12:00:00Z"),
                    transaction(MelviToTransactionDO.Type.DEPOSIT, "2024-01-30T12:00:00Z"),
                )
            )
        )
        // With pattern "dd.MM.yyyy" and Locale.ROOT, 2024-01-31T12:00:00Z becomes "31.01.2024" in
        // the file name.
        val viewModel = MelviToTransactionsViewModel(TransactionDateMapper(DateFormatter("dd.MM.yyyy", Locale.ROOT)), args)

        assertEquals(
            listOf(
                "Example_Smart_Cash_sale_transaction_confirmation_31.01.2024.pdf",
                "Example_Smart_Cash_purchase_transaction_confirmation_30.01.2024.pdf",
            ),
            viewModel.uiState.value.transactions.map { it.name },
        )
    }
}
