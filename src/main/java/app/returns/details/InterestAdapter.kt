/*
 * Shows the returns detail rows in a RecyclerView. getItemViewType turns each DetailsItem into a
 * layout id, onCreateViewHolder builds the holder for that id, and onBindViewHolder hands the item
 * to that holder's binding. InterestItem rows get a list holder whose inner RecyclerView has its
 * own PortfolioAdapter, and TextFieldAmountItem rows get a title holder. Updates to the list are
 * diffed by InterestDiffCallback.
 */
package app.returns.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.ShimmerCardBinding as TransactionItemBinding
import app.binding.TransactionListBinding
import app.binding3.BindingViewHolder
import app.switcher.LabelViewHolder
import app.switcher.PortfolioAdapter
import titlerow.TitleViewHolder

class InterestAdapter(
    private val onShowHideInterestClicked: DetailsRefreshAction
) : ListAdapter<DetailsItem, BindingViewHolder>(
    DIFF_CALLBACK
) {

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        // The item is set only when the holder is of the matching kind; otherwise the binding
        // keeps its previous data and is still executed below.
        if (item is InterestItem && holder is LabelViewHolder) {
            holder.binding.model = item
        } else if (item is TextFieldAmountItem && holder is TitleViewHolder) {
            holder.binding.data = item
        }
        // Forces the binding now, so the row has its data before it is measured and drawn (the row
        // bindings take their item as a plain field, so the rebind is asked for first).
        holder.binding.invalidateAll()
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            R.layout.text_field_amount_expandable_item -> {
                val inflater = LayoutInflater.from(parent.context)
                val listBinding = TransactionListBinding.inflate(inflater, parent, false)
                LabelViewHolder(listBinding).apply {
                    // The inner adapter is made once per holder, not on each bind, and receives
                    // the same show/hide action this adapter was given.
                    binding.recyclerView.adapter = PortfolioAdapter(onShowHideInterestClicked)
                }
            }
            R.layout.text_field_amount_item -> {
                val inflater = LayoutInflater.from(parent.context)
                TitleViewHolder(DataBindingUtil.inflate<TransactionItemBinding>(inflater, R.layout.text_field_amount_item, parent, false))
            }
            else -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so each DetailsItem here is one of these two classes, and
        // any other view type makes onCreateViewHolder throw.
        return when (getItem(position)) {
            is InterestItem -> R.layout.text_field_amount_expandable_item
            is TextFieldAmountItem -> R.layout.text_field_amount_item
        }
    }

    companion object {
        private val DIFF_CALLBACK = InterestDiffCallback()
    }
}
