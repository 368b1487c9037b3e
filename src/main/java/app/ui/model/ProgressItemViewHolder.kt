/*
 * View holder for a progress row, bound through a data-binding layout.
 */
package app.ui.model

import androidx.databinding.ViewDataBinding
import app.binding.ProgressItemBinding
import app.binding3.BindingViewHolder

class ProgressItemViewHolder(
    override val binding: ProgressItemBinding
) : BindingViewHolder(binding) {

    companion object {
        /**
         * View type id for this row.
         */
        const val TYPE = 0
    }
}
