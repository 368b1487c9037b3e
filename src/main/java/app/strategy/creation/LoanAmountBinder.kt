/*
 * Copies creation values into the view model's four inputs: notes from and to, and claims from and
 * to. Type 0 takes an investment per loan and writes each amount as text, and any other type
 * writes one currency name into all four inputs.
 */
package app.strategy.creation

import extensions.isWholeNumber
import extensions.toDisplayNumber
import com.pritatec.data.common.model.Currency
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel

class LoanAmountBinder(
    private val viewModel: ClaimsNotesViewModel,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (type) {
            0 -> {
                // Any other argument type throws ClassCastException before a field is set.
                val loan = o as DradaNorCreationModel.InvestmentPerLoan
                val state = viewModel.state
                state.notes.inputFrom.amount.set(amountText(loan.notesFrom))
                state.notes.inputTo.amount.set(amountText(loan.notesTo))
                val claims = state.claims
                claims.inputFrom.amount.set(amountText(loan.claimsFrom))
                claims.inputTo.amount.set(amountText(loan.claimsTo))
            }
            else -> {
                val currencyText = o as String?
                val state = viewModel.state
                // A null name throws at !! before any input is changed.
                state.notes.inputFrom.currencyName.set(currencyText!!)
                state.notes.inputTo.currencyName.set(currencyText)
                val claims = state.claims
                claims.inputFrom.currencyName.set(currencyText)
                claims.inputTo.currencyName.set(currencyText)
            }
        }
    }

    // Whole amounts are shown without decimals, others rounded; missing values become empty text
    private fun amountText(currency: Currency?): String {
        if (currency == null) {
            return ""
        }
        val amount = currency.amount
        // For example, an amount of 500.0 is whole, becomes the Int 500 and is shown as 500.
        val number: Number? = if (amount.isWholeNumber) amount.toInt() else amount.toDisplayNumber()
        // A null display number also yields empty text.
        return number?.toString() ?: ""
    }
}
