package app.adapter.diff

import androidx.recyclerview.widget.DiffUtil

/**
 * The plain-equality kinds of the adapters' merged diff holder (0 text rows, 1 loan priorities, 3 pending payment details,
 * 11 card deposit states, 17 country and 18 generic drop-downs, 23 statement dates, 27 form models): two items
 * are the same row, and unchanged, when they are equal.
 */
class EqualityDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
