/*
 * Holds one ImageTitleBinding and uses its root as the row view; toString prints only the binding.
 */
package language

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.ImageTitleBinding

data class LanguageViewHolder(
	val binding: ImageTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

	override fun toString() = "ViewHolder(binding=$binding)"
}
