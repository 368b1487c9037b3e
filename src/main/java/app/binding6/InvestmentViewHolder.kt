/*
 * Holds the inflated image-and-texts row for an investment and exposes its binding with its exact
 * type.
 */
package app.binding6

import app.binding4.ImageTextsBinding

internal class InvestmentViewHolder(
    private val rowBinding: ImageTextsBinding,
) : DataBindingViewHolder(rowBinding.root) {
    override fun getBinding(): ImageTextsBinding = rowBinding
}
