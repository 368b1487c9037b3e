/*
 * Holds the strategy_overview_item row that FilterAdapter binds to an OptionFilter.
 */
package app.filter.binding

import app.binding3.BindingViewHolder
import app.databinding.StrategyOverviewItemBinding

class OptionFilterViewHolder(
    override val binding: StrategyOverviewItemBinding
) : BindingViewHolder(binding)
