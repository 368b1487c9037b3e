package app.adapter.diff

import androidx.recyclerview.widget.DiffUtil

/**
 * The plain-equality kinds of ItemDiffCallback (3 for pending payment details, 17 for the country
 * drop-down): two items are the same row, and unchanged, when they are equal.
 */
class EqualityDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
