/*
 * Shows the suitability result as a list of four row kinds, each with its own layout, binding
 * class and view holder. getItemViewType maps the item class to a layout id, onCreateViewHolder
 * inflates that layout and wraps it in the matching holder, and onBindViewHolder casts the holder
 * back and sets the item on its binding. Only the detail row is interactive: a click on its first
 * view passes the bound item's reasons to onLearnMoreClicked. ListAdapter diffs new lists with an
 * equality-based callback.
 */
package suitability.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import app.adapter.diff.EqualityDiffCallback
import app.databinding2.DetailBindingBase
import app.databinding2.SingleTextBinding
import app.databinding2.StatusBindingBase
import app.databinding2.SummaryBindingBase

class InfoAdapter(val onLearnMoreClicked: (List<*>) -> Unit) :
    ListAdapter<CardDepositReadyState, ImageShapeMappings>(diffCallback) {

    companion object {
        /**
         * One shared equality-based diff callback, so an item counts as changed when equals says
         * so.
         */
        val diffCallback = EqualityDiffCallback<CardDepositReadyState>()
    }

    /**
     * The view type is the layout id, and onCreateViewHolder switches on the same ids. A new item
     * type needs a branch in both; the row types are sealed, so this when needs no else branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SummaryState -> R.layout.item_summary
            is StatusState -> R.layout.item_status
            is WhyNotAvailable -> R.layout.item_detail
            is DashboardModel -> R.layout.item_single_text
        }
    }

    override fun onBindViewHolder(holder: ImageShapeMappings, position: Int) {
        // Each cast relies on onCreateViewHolder having built the holder that matches the item's
        // layout id; a mismatch throws ClassCastException.
        when (val item = getItem(position)) {
            is SummaryState -> {
                (holder as InfoViewHolder).binding.run { summaryState = item; invalidateAll() }
            }
            is StatusState -> {
                (holder as CardViewHolder).binding.run { mStatusState = item; invalidateAll() }
            }
            is WhyNotAvailable -> {
                (holder as ButtonViewHolder).binding.run { detailState = item; invalidateAll() }
            }
            is DashboardModel -> {
                // Nothing to bind for this item.
                (holder as PlaceholderViewHolder).binding
            }
        }

        // Applies the new values at once, so the row is measured with the bound item rather than
        // on the next frame.
        holder.getBinding().executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageShapeMappings {
        return when (viewType) {
            R.layout.item_summary -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_summary,
                    parent,
                    false
                )
                return InfoViewHolder(binding as SummaryBindingBase)
            }
            R.layout.item_status -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_status,
                    parent,
                    false
                )
                return CardViewHolder(binding as StatusBindingBase)
            }
            R.layout.item_detail -> {

                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_detail,
                    parent,
                    false
                )

                (binding as DetailBindingBase).firstView.setOnClickListener {
                    // Reads detailState at click time, so a recycled holder reports the item bound
                    // now; with no bound item the click does nothing.
                    binding.detailState?.let { onLearnMoreClicked(it.reasons) }
                }

                return ButtonViewHolder(binding)
            }
            R.layout.item_single_text -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_single_text,
                    parent,
                    false
                )
                // The single-text row binds nothing, so the holder only keeps the binding for
                // getBinding.
                return PlaceholderViewHolder(binding as SingleTextBinding)
            }
            else -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }
    }
}
