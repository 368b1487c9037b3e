/*
 * Shows chooser entries as data-bound cards and reports a tapped entry through the constructor
 * callback. ListAdapter diffs each submitted list and rebinds only the cards that changed.
 */
package app.chooser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import app.diffing.LambdaDiffCallback
import app.ui.binding.ItemCardBinding

class ChooserAdapter(
    val onItemSelected: (ChooserModel) -> Unit
) : ListAdapter<ChooserModel, ChooserViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Item identity is the title alone, so two entries that share a title are matched as one
         * item while diffing.
         */
        private val DIFF_CALLBACK = LambdaDiffCallback<ChooserModel>({ a, b -> a.title == b.title })
    }

    override fun onBindViewHolder(holder: ChooserViewHolder, position: Int) {
        with(holder.binding) {
            item = getItem(position)
            // Applies the new entry to the views at once, so a recycled card does not briefly show
            // its previous entry.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooserViewHolder {
        val binding = DataBindingUtil.inflate<ItemCardBinding>(LayoutInflater.from(parent.context), R.layout.chooser_dialog_item, parent, false)
        // The click listener is set once per created holder, not on every bind; a card with no
        // bound item ignores the click.
        binding.rootLayout.setOnClickListener { binding.item?.let(onItemSelected) }
        return ChooserViewHolder(binding)
    }
}
