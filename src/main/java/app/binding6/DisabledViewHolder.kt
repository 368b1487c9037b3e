/*
 * Holds the inflated two-text layout row for a disabled item and exposes its binding with its
 * exact type.
 */
package app.binding6

import app.binding4.TwoTextLayoutBinding

internal class DisabledViewHolder(
    private val rowBinding: TwoTextLayoutBinding,
) : DataBindingViewHolder(rowBinding.root) {
    override fun getBinding(): TwoTextLayoutBinding = rowBinding
}
