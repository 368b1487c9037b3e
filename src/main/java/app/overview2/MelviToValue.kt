/*
 * MelviTo entry with amount, display text and args, scored by the amount.
 */
package app.overview2

import com.pritatec.cash.ui.MelviToArgs

data class MelviToValue(
    val valueAmount: Double,
    val value: String,
    val args: MelviToArgs,
) : MelviToItem(3) {
    override fun score() = valueAmount

    override fun melviToArgs() = args

    /**
     * Prints as Value, the prefix EtfsValue also uses.
     */
    override fun toString() = "Value(valueAmount=$valueAmount, value=$value, args=$args)"
}
