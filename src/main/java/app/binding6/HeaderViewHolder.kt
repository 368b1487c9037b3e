package app.binding6

import app.binding4.PieChartBinding

/**
 * Holds the pie chart binding used to show the Header.
 */
internal class HeaderViewHolder(
    override val binding: PieChartBinding,
) : DataBindingViewHolder(binding.root)
