/*
 * Wraps the picker binding used for the current chart row.
 */
package app.chart6

import app.ui.binding.PickerBinding

class CurrentViewHolder(override val binding: PickerBinding) : ChartViewHolder(binding)
