package app.melvito.confirm2

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of the suitability steps list. Groups keep their identity through their title. The message row also matches
 * a following group, so that swap is animated as a change of one row instead of a removal plus an insertion.
 * A row is unchanged when equal.
 */
class SuitabilityStepsDiffCallback : DiffUtil.ItemCallback<SuitabilityItem>() {
    override fun areItemsTheSame(oldItem: SuitabilityItem, newItem: SuitabilityItem): Boolean = when (oldItem) {
        is AlwaysTrue -> newItem is AlwaysTrue || newItem is SuitabilityGroupModel
        is SuitabilityGroupModel -> newItem is SuitabilityGroupModel && oldItem.title == newItem.title
        else -> oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: SuitabilityItem, newItem: SuitabilityItem): Boolean = oldItem == newItem
}
