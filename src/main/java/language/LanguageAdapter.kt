/*
 * Shows LanguageModel rows in a RecyclerView through ImageTitleBinding and passes a tapped row's
 * key to onItemSelected. Lists are diffed with the shared diffCallback; every position has one
 * view type, each holder gets its click listener once at creation, and binding only swaps the
 * item.
 */
package language

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import app.ui.binding2.ImageTitleBinding


class LanguageAdapter(
	val onItemSelected: (String) -> Unit
) : ListAdapter<LanguageModel, LanguageViewHolder>(diffCallback) {

	// The language item layout is the only view type
	override fun getItemViewType(position: Int) = 2131558482

	override fun onBindViewHolder(viewHolder: LanguageViewHolder, position: Int) {
		with(viewHolder) {
			binding.item = getItem(position)
			binding.executePendingBindings()
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
		return when (viewType) {
			2131558482 -> LanguageViewHolder(
				DataBindingUtil.inflate<ImageTitleBinding>(
					LayoutInflater.from(parent.context),
					2131558482,
					parent,
					false
				).apply {
					val binding = this
					// Reads binding.item at click time, so it follows the row last bound to this
					// recycled holder; before any bind the item is null and the tap is ignored.
					rootLayout.setOnClickListener {
						binding.item?.let { item ->
							onItemSelected(item.key)
						}
					}
				}
			)
			else -> throw IllegalArgumentException("Unexpected view type: $viewType")
		}
	}

	companion object ListItemCallback {
		@Suppress("UNCHECKED_CAST")
		val diffCallback: DiffUtil.ItemCallback<LanguageModel> = LanguageDiffCallback()
	}
}
