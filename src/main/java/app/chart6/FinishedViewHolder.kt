/*
 * Wraps the split-chart binding used for finished chart rows.
 */
package app.chart6

import app.ui.binding.ChartSplitBinding

class FinishedViewHolder(override val binding: ChartSplitBinding) : ChartViewHolder(binding)
