package app.returns.details

import androidx.recyclerview.widget.DiffUtil

/** Diff of the interest details list: rows match by subtype (one of each), and are unchanged when equal. */
class InterestDiffCallback : DiffUtil.ItemCallback<DetailsItem>() {
    override fun areItemsTheSame(oldItem: DetailsItem, newItem: DetailsItem): Boolean = when (oldItem) {
        is InterestItem -> newItem is InterestItem
        is TextFieldAmountItem -> newItem is TextFieldAmountItem
    }

    override fun areContentsTheSame(oldItem: DetailsItem, newItem: DetailsItem): Boolean = oldItem == newItem
}
