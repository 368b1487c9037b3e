/*
 * Bond holding scored by its numeric amount, with display text and args.
 */
package app.overview2

import com.pritatec.bonds.ui.BondsArgs

data class Bonds(
    val valueAmount: Double,
    val value: String,
    val args: BondsArgs,
) : ScoredItem(1) {
    override fun score() = valueAmount
}
