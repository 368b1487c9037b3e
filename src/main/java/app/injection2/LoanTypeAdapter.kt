/*
 * Lists LoanTypeFilterItem rows through ListAdapter diffing and binds each item into one layout
 * whose clicks toggle the item's checked flag.
 */
package app.injection2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.StrategyItemBinding
import app.databinding.item
import app.databinding.rootLayout

class LoanTypeAdapter(
    config: DiffUtil.ItemCallback<LoanTypeFilterItem>
):
    ListAdapter<LoanTypeFilterItem, RecyclerView.ViewHolder>(
       config
    ) {
    /**
     * Every row uses the same layout, so its resource id serves as the single view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.strategy_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates FilterItemViewHolder;
        // executePendingBindings applies the new item right away rather than on the next frame.
        with(holder as FilterItemViewHolder) {
            binding.item = getItem(position)
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = StrategyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The click flips the bound item's checked field; a row with no item ignores it.
        binding.rootLayout.setOnClickListener {
            binding.item?.let { it.checked.set(!it.checked.get()) }
        }
        return FilterItemViewHolder(binding)
    }

    companion object {
        /**
         * One diff callback instance, shared by every adapter that uses it.
         */
        val ITEM_CALLBACK = LoanTypeDiffCallback()
    }
}
