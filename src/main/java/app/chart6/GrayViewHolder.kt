package app.chart6

import app.ui.binding.ChartLineBinding

/**
 * Wraps the line-chart binding used for gray chart rows.
 */
class GrayViewHolder(override val binding: ChartLineBinding) : ChartViewHolder(binding)
