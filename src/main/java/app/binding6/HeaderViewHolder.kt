/*
 * Holds the inflated pie chart row for the header and exposes its binding with its exact type.
 */
package app.binding6

import app.binding4.PieChartBinding

internal class HeaderViewHolder(
    private val rowBinding: PieChartBinding,
) : DataBindingViewHolder(rowBinding.root) {
    override fun getBinding(): PieChartBinding = rowBinding
}
