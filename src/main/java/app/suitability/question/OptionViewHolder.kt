/*
 * Holds a CardBindingBase option card and exposes it as the ViewDataBinding that BaseViewHolder
 * asks for.
 */
package app.suitability.question

import androidx.databinding.ViewDataBinding
import app.databinding2.CardBindingBase

class OptionViewHolder(val binding: CardBindingBase) : BaseViewHolder(binding.root) {
    override val dataBinding: ViewDataBinding
        get() = binding
}
