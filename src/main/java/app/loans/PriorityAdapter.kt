/*
 * RecyclerView adapter for the priority list, which has two row kinds: read-only Pritatec strategy
 * rows and checkable custom rows. getItemViewType returns the layout resource id,
 * onCreateViewHolder switches on that id to inflate the matching binding and holder, and
 * onBindViewHolder sets the item on that binding. Lists are diffed through DIFF_CALLBACK when they
 * are submitted. Taps on custom rows go to the PriorityFragmentHandler passed in as
 * onItemSelected.
 */
package app.loans

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.diff.EqualityDiffCallback
import ui.binding.counter.CountBinding
import ui.binding.counter.ReturnsSummaryBinding
import io.realm.internal.p_2
import androidx.databinding.u
import androidx.databinding.DataBindingUtil

class PriorityAdapter(
    val onItemSelected: PriorityFragmentHandler,
) : ListAdapter<PriorityItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Using the layout id as the view type lets onCreateViewHolder inflate from it directly. An
     * item of any other PriorityItem subclass throws, with its position in the message.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is CustomPriorityItem -> R.layout.change_loans_priority_custom_item
            is PritatecPriorityItem -> R.layout.change_loans_priority_pritatec_item
            else -> throw IllegalArgumentException(
                p_2.k(position, "Unexpected position: ")
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts are valid because getItemViewType chose the holder type from this same item's
        // class.
        val holder2 = holder as BindingViewHolder
        val item = getItem(position)
        when (item) {
            is CustomPriorityItem -> (holder2 as CustomItemViewHolder).binding.state = item
            is PritatecPriorityItem -> (holder2 as PritatecItemViewHolder).binding.apply { this.item = item; invalidateAll() }
        }
        holder2.getBinding().u()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.change_loans_priority_custom_item -> {
            val binding = DataBindingUtil.inflate<ReturnsSummaryBinding>(
                LayoutInflater.from(parent.context), R.layout.change_loans_priority_custom_item, parent, false
            )
            // Only custom rows get a click listener, so rows for PritatecPriorityItem cannot be
            // selected. A tap passes binding.state to onItemSelected.
            binding.root.setOnClickListener { binding.state?.let { onItemSelected(it) } }
            CustomItemViewHolder(binding)
        }

        R.layout.change_loans_priority_pritatec_item -> {
            val binding = DataBindingUtil.inflate<CountBinding>(
                LayoutInflater.from(parent.context), R.layout.change_loans_priority_pritatec_item, parent, false
            )
            PritatecItemViewHolder(binding)
        }

        else -> throw IllegalArgumentException(
            p_2.k(viewType, "Unexpected view type: ")
        )
    }

    companion object {
        /**
         * One callback instance is kept in the companion object and shared by every adapter
         * instance.
         */
        val DIFF_CALLBACK: EqualityDiffCallback<PriorityItem> =
            EqualityDiffCallback()
    }
}
