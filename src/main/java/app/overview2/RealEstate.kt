/*
 * Real estate holding scored by its amount, with text and args.
 */
package app.overview2

import com.pritatec.estate.ui.RealEstateArgs

data class RealEstate(
    val valueAmount: Double,
    val value: String,
    val args: RealEstateArgs,
) : ScoredItem(4) {
    override fun score() = valueAmount
}
