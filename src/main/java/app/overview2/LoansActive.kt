/*
 * Active loans entry scored by its numeric amount.
 */
package app.overview2

import com.pritatec.loans.ui.LoansArgs

data class LoansActive(
    val valueAmount: Double,
    val value: String,
    val args: LoansArgs,
) : MelviToItem(0) {
    override fun score() = valueAmount

    /**
     * Prints under the short name Active, not LoansActive.
     */
    override fun toString() = "Active(valueAmount=$valueAmount, value=$value, args=$args)"
}
