package app.switcher

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of the portfolio switcher list: percent rows keep their identity through their title; the title and the
 * switch rows match any row of the same subtype. A row is unchanged when equal.
 */
class PortfolioDiffCallback : DiffUtil.ItemCallback<SwitcherBase>() {
    override fun areItemsTheSame(oldItem: SwitcherBase, newItem: SwitcherBase): Boolean = when (oldItem) {
        is TitleItem -> newItem is TitleItem
        is PercentItem -> newItem is PercentItem && newItem.title == oldItem.title
        else -> newItem is Switcher
    }

    override fun areContentsTheSame(oldItem: SwitcherBase, newItem: SwitcherBase): Boolean = oldItem == newItem
}
