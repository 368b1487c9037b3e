/*
 * RecyclerView list adapter for RangeItem entries. getItemViewType maps each item class to a
 * layout ID, and onCreateViewHolder inflates the matching binding and holder from that ID.
 * onBindViewHolder then sets the item as ratingState and flushes the binding at once. The layout
 * IDs double as view types, so the two mappings must stay in sync.
 */
package dradanor.creation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ItemSelectionBinding
import app.databinding.LenderCompanyRatingBinding
import app.adapter.diff.EqualityDiffCallback

internal class ItemAdapter : ListAdapter<RangeItem, CashOutBindingBase>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        // There is no else branch, so adding a RangeItem subclass requires a new branch here.
        return when (getItem(position)) {
            is SelectableRangeItem -> R.layout.lender_company_rating
            is MockedRangeItem -> R.layout.item_selection
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CashOutBindingBase {
        return when (viewType) {
            R.layout.lender_company_rating -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = LenderCompanyRatingBinding.inflate(inflater, parent, false)
                LabelRangeViewHolder(binding)
            }
            R.layout.item_selection -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemSelectionBinding.inflate(inflater, parent, false)
                MockedViewHolder(binding)
            }
            else -> {
                // Reached only if a view type comes from outside getItemViewType, which returns
                // just these two IDs.
                throw IllegalArgumentException("Unexpected view type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: CashOutBindingBase, position: Int) {
        val item = getItem(position)
        when (item) {
            is SelectableRangeItem -> Unit.also {
                // The cast holds because this item's view type created a LabelRangeViewHolder; the
                // same holds for MockedViewHolder below.
                val binding = (holder as LabelRangeViewHolder).binding
                binding.ratingState = item
            }
            is MockedRangeItem -> Unit.also {
                val binding = (holder as MockedViewHolder).binding
                binding.ratingState = item
            }
        }
        // Runs the pending bindings now, so the row is fully bound before layout instead of on the
        // next frame.
        holder.binding().executePendingBindings()
    }

    companion object {
        /**
         * One shared callback serves every adapter instance.
         */
        private val DIFF_CALLBACK = EqualityDiffCallback<RangeItem>()
    }

}
