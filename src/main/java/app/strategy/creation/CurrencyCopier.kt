/*
 * Returns a copy of a creation model with one currency replaced. Types 0 to 3 replace notesFrom,
 * notesTo, claimsFrom or claimsTo of the investment per loan, and any other type passes the
 * currency to the target's copy.
 */
package app.strategy.creation

import com.pritatec.data.common.model.Currency
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel

class CurrencyCopier(
    private val currency: Currency?,
    private val type: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // An argument that is not a DradaNorCreationModel throws ClassCastException; a null
        // investment per loan or target stays null in the copy.
        val model = o as DradaNorCreationModel
        return when (type) {
            0 -> model.copy(investmentPerLoan = model.investmentPerLoan?.copy(notesFrom = currency))
            1 -> model.copy(investmentPerLoan = model.investmentPerLoan?.copy(notesTo = currency))
            2 -> model.copy(investmentPerLoan = model.investmentPerLoan?.copy(claimsFrom = currency))
            3 -> model.copy(investmentPerLoan = model.investmentPerLoan?.copy(claimsTo = currency))
            else -> model.copy(target = model.target?.copy(currency))
        }
    }
}
