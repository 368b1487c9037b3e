/*
 * Shows a header row and distribution rows in one RecyclerView list. Each item's class picks a
 * layout resource id as its view type. onCreateViewHolder turns that id back into the matching
 * inflated binding and holder, and onBindViewHolder casts the holder to the same pair to set the
 * binding variable.
 */
package app.invest.breakdown2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import app.adapter.diff.EqualityDiffCallback
import app.binding4.ProgressTextBinding
import app.binding4.ThreeTextBinding

class DetailsAdapter(diffCallback: ItemCallback<ParcelableModel>) : ListAdapter<ParcelableModel, BindingViewHolder>(diffCallback) {

    companion object {
        @JvmField
        val DIFF_CALLBACK = EqualityDiffCallback<ParcelableModel>()
    }

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can switch on it directly. Any
     * other ParcelableModel subclass throws here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is HeaderItem -> R.layout.item_simple_three_column
            is DistributionItem -> R.layout.item_progress_with_percentage
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is HeaderItem -> (holder as HeaderViewHolder).viewBinding.headerItem = item
            is DistributionItem -> (holder as ItemViewHolder).viewBinding.itemModel = item
            else -> throw NoWhenBranchMatchedException()
        }
        // Applies the new variable now rather than on the next frame, so a recycled row never
        // shows the previous item's values.
        holder.getBinding().executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            R.layout.item_simple_three_column -> HeaderViewHolder(ThreeTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false))

            R.layout.item_progress_with_percentage -> ItemViewHolder(ProgressTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false))

            else -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }
    }

}
