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

class PriorityAdapter(
    val onItemSelected: PriorityFragmentHandler,
) : ListAdapter<PriorityItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The layout id doubles as the view type, so onCreateViewHolder switches on the same
     * constants; any other PriorityItem subtype throws.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is CustomPriorityItem -> R.layout.item_priority_custom
            is PritatecPriorityItem -> R.layout.item_priority_pritatec
            else -> throw IllegalArgumentException(
                p_2.k(position, "Unexpected position: ")
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder2 = holder as BindingViewHolder
        val item = getItem(position)
        // These casts hold because the holder was created for this item's view type.
        when (item) {
            is CustomPriorityItem -> (holder2 as CustomItemViewHolder).binding.state = item
            is PritatecPriorityItem -> (holder2 as PritatecItemViewHolder).binding.item = item
        }
        holder2.getBinding().u()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.item_priority_custom -> {
            val binding =
                ReturnsSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Only custom rows get a click listener, so rows for PritatecPriorityItem cannot be
            // selected. Kind 0 passes binding.state to onItemSelected.
            binding.container.setOnClickListener(ClickDispatcher(0, binding, this))
            CustomItemViewHolder(binding)
        }

        R.layout.item_priority_pritatec -> {
            val binding = CountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PritatecItemViewHolder(binding)
        }

        else -> throw IllegalArgumentException(
            p_2.k(viewType, "Unexpected view type: ")
        )
    }

    companion object {
        val DIFF_CALLBACK: EqualityDiffCallback<PriorityItem> =
            EqualityDiffCallback()
    }
}
