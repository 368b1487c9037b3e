/*
 * Holds the strategy_overview_row row that FilterAdapter binds to a RangeFilter.
 */
package app.filter.binding

import app.binding3.BindingViewHolder
import app.databinding.StrategyOverviewRowBinding

class OptionViewHolder(
    override val binding: StrategyOverviewRowBinding
) : BindingViewHolder(binding)
