/*
 * Wraps an AmountTextBinding in a RecyclerView view holder whose item view is the binding's root
 * view.
 */
package app.binding5

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AmountTextBinding

data class BindingViewHolder(val binding: AmountTextBinding) : RecyclerView.ViewHolder(binding.root) {

    override fun toString(): String = "ViewHolder(binding=$binding)"
}
