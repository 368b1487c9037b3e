/*
 * Renders the filter list, choosing a layout for each item subclass and turning row taps into the
 * two callbacks passed in. getItemViewType returns a layout id, onCreateViewHolder inflates that
 * layout and wraps it in its holder, and onBindViewHolder casts the holder according to the item's
 * class, so these three mappings must stay paired. Rows are diffed with LambdaDiffCallback when a
 * new list is submitted.
 */
package app.filter.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.R
import app.binding3.BindingViewHolder
import app.databinding.FilterOptionItemBinding
import app.databinding.FrameBinding
import app.databinding.StrategyOverviewItemBinding
import app.databinding.StrategyOverviewRowBinding
import app.databinding.StrategySummaryBindingImpl
import app.diffing.LambdaDiffCallback

class FilterAdapter(
    private val onOptionFilterTapped: (OptionFilter) -> Unit,
    private val onRangeFilterTapped: (EvlaRexRange) -> Unit
) : ListAdapter<BaseFilter, BindingViewHolder>(LambdaDiffCallback()) {

    /**
     * Layout ids double as view types; an item of any other BaseFilter subclass throws
     * IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is OptionFilter -> R.layout.strategy_overview_item
            is DefaultFilter -> R.layout.frame
            is DisabledFilter -> R.layout.filter_option_item
            is RangeFilter -> R.layout.strategy_overview_row
            is TitleFilter -> R.layout.strategy_summary
            else -> throw IllegalArgumentException("Unexpected position: $position")
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        // Each cast assumes the holder was created for the layout chosen for this item's class;
        // for example, a RangeFilter gets strategy_overview_row and so an OptionViewHolder.
        when (item) {
            is OptionFilter -> (holder as OptionFilterViewHolder).binding.let { binding ->
                binding.item = item
            }
            is DefaultFilter -> (holder as DividerViewHolder).binding.let {
                // no-op
            }
            is DisabledFilter -> (holder as SectionViewHolder).binding.let { binding ->
                binding.filterItem = item
                // Marks every binding expression dirty so this recycled row recomputes all its
                // values for the new item.
                binding.invalidateAll()
            }
            is RangeFilter -> (holder as OptionViewHolder).binding.let { binding ->
                binding.item = item
            }
            is TitleFilter -> (holder as RangeFilterViewHolder).binding.let { binding ->
                binding.item = item
            }
        }
        // Applies pending binding changes now instead of on the next frame, so a recycled row
        // never shows the previous item's values.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            R.layout.strategy_overview_item -> StrategyOverviewItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let { binding ->
                binding.rootLayout.setOnClickListener {
                    // Reads the item at click time, so a recycled holder reports the item it
                    // currently shows; nothing fires before an item is bound.
                    binding.item?.let(onOptionFilterTapped)
                }
                OptionFilterViewHolder(binding)
            }
            R.layout.strategy_overview_row -> StrategyOverviewRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let { binding ->
                binding.rootLayout.setOnClickListener {
                    // Only the range inside the RangeFilter is passed on.
                    binding.item?.let { onRangeFilterTapped(it.range) }
                }
                OptionViewHolder(binding)
            }
            R.layout.frame -> FrameBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let { DividerViewHolder(it) }
            R.layout.strategy_summary -> StrategySummaryBindingImpl.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let { RangeFilterViewHolder(it) }
            R.layout.filter_option_item -> FilterOptionItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let { SectionViewHolder(it) }
            else -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }
    }
}
