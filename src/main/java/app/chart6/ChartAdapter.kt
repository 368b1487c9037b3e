/*
 * Feeds a RecyclerView with chart rows of three kinds, each drawn by its own layout and
 * data-binding class. getItemViewType maps an item's class to a layout id. onCreateViewHolder
 * inflates the binding for that id and wraps it in the matching holder. onBindViewHolder then
 * casts the holder back by the item's class and pushes the item and the two constructor values
 * into the binding. Rows change only when a submitted list differs by equality, through the diff
 * callback.
 */
package app.chart6

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.ChartLineBinding
import app.ui.binding.ChartSplitBinding
import app.ui.binding.PickerBinding
import androidx.databinding.H
import androidx.databinding.p
import androidx.databinding.u
import androidx.recyclerview.widget.DiffUtil

/**
 * chartMode and colorRes are read-only and shared by every row, so binding other values needs a
 * new adapter.
 */
class ChartAdapter(val chartMode: Int, val colorRes: Int) :
    ListAdapter<ChartItem, ChartViewHolder>(DIFF_CALLBACK) {

    companion object {
        /** Rows compare by equality, and a changed row is updated in place (the Unit payload). */
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChartItem>() {
            // Identity and contents use the same equality, so an item whose fields change counts
            // as a different item: the old row is removed and a new one inserted.
            override fun areItemsTheSame(oldItem: ChartItem, newItem: ChartItem) = oldItem == newItem
            override fun areContentsTheSame(oldItem: ChartItem, newItem: ChartItem) = oldItem == newItem
            override fun getChangePayload(oldItem: ChartItem, newItem: ChartItem): Any = Unit
        }
    }

    /**
     * The when has no else branch, so it compiles only because these three classes cover
     * ChartItem; a new subtype needs a branch here and in both methods below.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is FinishedItem -> R.layout.bar_chart_finished_item
        is GrayItem -> R.layout.bar_chart_gray_item
        is CurrentItem -> R.layout.bar_chart_current_item
    }

    override fun onBindViewHolder(holder: ChartViewHolder, position: Int) {
        // Each cast below holds because the holder was built from the layout id that
        // getItemViewType gave this same item class; a mismatch would throw ClassCastException.
        when (val item = getItem(position)) {
            is FinishedItem -> {
                val finishedHolder = holder as FinishedViewHolder
                // each variable: store it, mark its dirty bit, notify its id and request a rebind
                finishedHolder.binding.chartData = item
                // The read-or-write of mDirtyFlags runs under the binding's lock, so a flag set at
                // the same moment from another thread is not lost.
                synchronized(finishedHolder.binding) {
                    finishedHolder.binding.mDirtyFlags = finishedHolder.binding.mDirtyFlags or 8L
                }
                finishedHolder.binding.p(13)
                finishedHolder.binding.H()
                finishedHolder.binding.height = chartMode
                synchronized(finishedHolder.binding) {
                    finishedHolder.binding.mDirtyFlags = finishedHolder.binding.mDirtyFlags or 0x10L
                }
                finishedHolder.binding.p(9)
                finishedHolder.binding.H()
                finishedHolder.binding.width = colorRes
                synchronized(finishedHolder.binding) {
                    finishedHolder.binding.mDirtyFlags = 4L or finishedHolder.binding.mDirtyFlags
                }
                finishedHolder.binding.p(25)
                finishedHolder.binding.H()
            }
            is GrayItem -> {
                val grayHolder = holder as GrayViewHolder
                grayHolder.binding.chartData = item
                synchronized(grayHolder.binding) {
                    grayHolder.binding.mDirtyFlags = 4L or grayHolder.binding.mDirtyFlags
                }
                grayHolder.binding.p(13)
                grayHolder.binding.H()
                // Here height and width go through setters, not through the hand-set fields and
                // flags used in the finished branch.
                grayHolder.binding.setHeight(chartMode)
                grayHolder.binding.setWidth(colorRes)
            }
            is CurrentItem -> {
                val currentHolder = holder as CurrentViewHolder
                // The current row is bound through setters only, with no direct flag handling.
                currentHolder.binding.setCurrentItem(item)
                currentHolder.binding.setCurrentPage(chartMode)
                currentHolder.binding.setTotalPages(colorRes)
            }
        }
        // Runs for every row kind, after all of that row's variables are set.
        holder.binding.u()
    }

    /**
     * viewType is one of the layout ids returned by getItemViewType, so each branch inflates
     * exactly that layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartViewHolder = when (viewType) {
        R.layout.bar_chart_finished_item -> {
            // attachToParent is false because RecyclerView adds the item view itself; the cast
            // throws if this layout's generated binding is another class.
            val binding = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.bar_chart_finished_item, parent, false, DataBindingUtil.getDefaultComponent()
            ) as ChartSplitBinding
            FinishedViewHolder(binding)
        }
        R.layout.bar_chart_gray_item -> {
            val binding = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.bar_chart_gray_item, parent, false, DataBindingUtil.getDefaultComponent()
            ) as ChartLineBinding
            GrayViewHolder(binding)
        }
        R.layout.bar_chart_current_item -> {
            val binding = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.bar_chart_current_item, parent, false, DataBindingUtil.getDefaultComponent()
            ) as PickerBinding
            CurrentViewHolder(binding)
        }
        else -> throw IllegalArgumentException("Unexpected view type: $viewType")
    }
}
