/*
 * Keeps each card's data binding with its root view, so a recycled card is rebound without looking
 * up views.
 */
package app.chooser

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemCardBinding

data class ChooserViewHolder(
    val binding: ItemCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    override fun toString(): String = "ViewHolder(binding=$binding)"
}
