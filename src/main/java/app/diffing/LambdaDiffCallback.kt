/*
 * Adapts two comparison lambdas into a DiffUtil item callback; both default to equals, so item and
 * content checks match unless callers pass their own.
 */
package app.diffing

import androidx.recyclerview.widget.DiffUtil

class LambdaDiffCallback<T : Any>(
    val itemsTheSame: (a: T, b: T) -> Boolean = { a, b -> a == b },
    val contentsTheSame: (a: T, b: T) -> Boolean = { a, b -> a == b }
) :
    DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return itemsTheSame(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return contentsTheSame(oldItem, newItem)
    }
}
