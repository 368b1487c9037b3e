package galvovik.ui

import androidx.recyclerview.widget.DiffUtil
import com.pritatec.core.ui.input.suggestion.GalvoVikModel

/**
 * Diff of the amount suggestions: the amount is a row's identity, so two suggestions with equal amounts are the
 * same row, and a row is unchanged when the whole model is equal.
 */
class SuggestionDiffCallback : DiffUtil.ItemCallback<GalvoVikModel>() {
    override fun areItemsTheSame(oldItem: GalvoVikModel, newItem: GalvoVikModel): Boolean = oldItem.amount == newItem.amount

    override fun areContentsTheSame(oldItem: GalvoVikModel, newItem: GalvoVikModel): Boolean = oldItem == newItem
}
