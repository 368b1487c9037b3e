package app.diffing

import androidx.recyclerview.widget.DiffUtil

/**
 * Both checks default to plain equality, so without lambdas only equal items match and count as
 * unchanged.
 */
class LambdaDiffCallback(
    val itemsTheSame: (a: Any, b: Any) -> Boolean = { a, b -> a == b },
    val contentsTheSame: (a: Any, b: Any) -> Boolean = { a, b -> a == b }
) :
    DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return itemsTheSame(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return contentsTheSame(oldItem, newItem)
    }
}
