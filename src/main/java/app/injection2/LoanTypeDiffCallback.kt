package app.injection2

import androidx.recyclerview.widget.DiffUtil

/** Diff of the loan type filter: items are the same row when their loan type matches, and unchanged when equal. */
class LoanTypeDiffCallback : DiffUtil.ItemCallback<LoanTypeFilterItem>() {
    override fun areItemsTheSame(oldItem: LoanTypeFilterItem, newItem: LoanTypeFilterItem): Boolean = oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: LoanTypeFilterItem, newItem: LoanTypeFilterItem): Boolean = oldItem == newItem
}
