/*
 * Shows DiversificationItem rows in a RecyclerView. ListAdapter compares each submitted list with
 * the given item callback, onCreateViewHolder inflates one data-bound row layout per holder, and
 * onBindViewHolder puts the item at the given position into that holder's binding and applies it
 * at once.
 */
package diversification2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.SliderBinding
import app.databinding.mViewModel
import app.diffing.LambdaDiffCallback

internal class DiversificationAdapter(diffCallback: DiffUtil.ItemCallback<DiversificationItem>) :
    ListAdapter<DiversificationItem, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * One shared instance is used by every adapter the fragment creates, so it must keep no
         * per-list state.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<DiversificationItem> =
            // Rows are the same lender company when their ids match; contents compare by equality.
            LambdaDiffCallback({ old, new -> old.id == new.id })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only creates DiversificationViewHolder. Any
        // other holder type would throw ClassCastException.
        val viewHolder = holder as DiversificationViewHolder
        viewHolder.binding.apply {
            mViewModel = getItem(position)
            // The row's item is a plain field, so the row is marked dirty by hand.
            invalidateAll()
            // This runs the pending binding inside this call, so a recycled row shows the new item
            // as soon as onBindViewHolder returns.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DiversificationViewHolder(
            DataBindingUtil.inflate<SliderBinding>(
                LayoutInflater.from(parent.context),
                R.layout.automated_strategy_diversification_lc_item,
                parent,
                false
            )
        )
    }
}
