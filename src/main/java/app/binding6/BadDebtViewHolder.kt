/*
 * Holds the inflated two-text row for a bad-debt item and exposes its binding with its exact type.
 */
package app.binding6

import app.binding4.TwoTextBinding

internal class BadDebtViewHolder(
    private val rowBinding: TwoTextBinding,
) : DataBindingViewHolder(rowBinding.root) {
    override fun getBinding(): TwoTextBinding = rowBinding
}
