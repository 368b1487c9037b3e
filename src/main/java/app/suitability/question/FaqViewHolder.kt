/*
 * Holds a RowBindingBase row and exposes it as the ViewDataBinding that BaseViewHolder asks for.
 */
package app.suitability.question

import androidx.databinding.ViewDataBinding
import app.databinding2.RowBindingBase

class FaqViewHolder(val binding: RowBindingBase) : BaseViewHolder(binding.root) {
    override val dataBinding: ViewDataBinding
        get() = binding
}
