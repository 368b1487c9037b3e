/*
 * Loans entry for the never-invested case, scored by amount like LoansActive.
 */
package app.overview2

import com.pritatec.loans.ui.never.LoansNeverInvestedArgs

data class LoansNeverInvested(
    val valueAmount: Double,
    val value: String,
    val args: LoansNeverInvestedArgs,
) : MelviToItem(0) {
    override fun score() = valueAmount

    /**
     * Prints NeverInvested in place of the class name.
     */
    override fun toString() = "NeverInvested(valueAmount=$valueAmount, value=$value, args=$args)"
}
