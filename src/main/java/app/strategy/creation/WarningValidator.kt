/*
 * Runs for each combined from/to pair and checks it against the target amount and against itself,
 * for notes when mode is 0 and for claims otherwise. Both modes hand their two flags to the view
 * model's shared warning subjects. They also mark field errors in viewModel.state and write the
 * accepted amounts, or null, into the model's investmentPerLoan.
 */
package app.strategy.creation

import app.amount.CurrencyModel
import app.databinding.fields.NonNullObservableField
import extensions.toDoubleOrZero
import app.util.update
import com.pritatec.data.common.model.toCurrencyPositiveAmountOrNull
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import Te.c

// Validation callback for amount inputs
class WarningValidator(
    private val model: NonNullObservableField<DradaNorCreationModel>,
    private val viewModel: ClaimsNotesViewModel,
    private val mode: Int  // 0=notes, otherwise claims
) : Function2<CurrencyModel, CurrencyModel, Unit> {

    override fun invoke(from: CurrencyModel, to: CurrencyModel) {
        when (mode) {
            0 -> validateNotesRange(from, to)
            else -> validateClaimsRange(from, to)
        }
    }

    private fun validateNotesRange(from: CurrencyModel, to: CurrencyModel) {
        val targetAmount = model.r().target?.value?.amount.toDoubleOrZero()
        // True when from exceeds the target. With target 1000, from 500 and to 200, this is false
        // while isRangeInvalid is true, so only the from field gets an error.
        val isBelowTarget = from.amount > targetAmount
        val isRangeInvalid = from.amount > to.amount

        viewModel.lessThanTargetWarning.c(isBelowTarget)
        viewModel.rangeWarning.c(isRangeInvalid)

        val validFrom = from.toCurrencyPositiveAmountOrNull()
        val state = viewModel.state
        state.notes.inputFrom.error.set(validFrom == null || isBelowTarget || isRangeInvalid)
        val validTo = to.toCurrencyPositiveAmountOrNull()
        // The to field is flagged only when toCurrencyPositiveAmountOrNull rejects it; target and
        // range faults mark just the from field.
        state.notes.inputTo.error.set(validTo == null)

        // A missing investmentPerLoan is first created with all four amounts null. Then notesFrom
        // is replaced, and notesTo in the next update, so the claims amounts are kept.
        state.model.update { it.copy(investmentPerLoan = (it.investmentPerLoan ?: DradaNorCreationModel.InvestmentPerLoan(null, null, null, null)).copy(notesFrom = validFrom)) }
        state.model.update { it.copy(investmentPerLoan = (it.investmentPerLoan ?: DradaNorCreationModel.InvestmentPerLoan(null, null, null, null)).copy(notesTo = validTo)) }
    }

    private fun validateClaimsRange(from: CurrencyModel, to: CurrencyModel) {
        // When claims are unavailable, claims inputs get no errors, no warnings and no model
        // writes.
        if (!model.r().claimsAvailable) return

        val targetAmount = model.r().target?.value?.amount.toDoubleOrZero()
        val isBelowTarget = from.amount > targetAmount
        val isRangeInvalid = from.amount > to.amount

        viewModel.lessThanTargetWarning.c(isBelowTarget)
        viewModel.rangeWarning.c(isRangeInvalid)

        val validFrom = from.toCurrencyPositiveAmountOrNull()
        val state = viewModel.state
        state.claims.inputFrom.error.set(validFrom == null || isBelowTarget || isRangeInvalid)
        val validTo = to.toCurrencyPositiveAmountOrNull()
        state.claims.inputTo.error.set(validTo == null)

        state.model.update { it.copy(investmentPerLoan = (it.investmentPerLoan ?: DradaNorCreationModel.InvestmentPerLoan(null, null, null, null)).copy(claimsFrom = validFrom)) }
        state.model.update { it.copy(investmentPerLoan = (it.investmentPerLoan ?: DradaNorCreationModel.InvestmentPerLoan(null, null, null, null)).copy(claimsTo = validTo)) }
    }
}
