/*
 * Holds the strategy_summary row that FilterAdapter binds to a TitleFilter.
 */
package app.filter.binding

import app.binding3.BindingViewHolder
import app.databinding.StrategySummaryBindingImpl

class RangeFilterViewHolder(
    override val binding: StrategySummaryBindingImpl
) : BindingViewHolder(binding)
