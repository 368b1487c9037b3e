/*
 * Holds a CheckItemBindingBase row and exposes it as the ViewDataBinding that BaseViewHolder asks
 * for.
 */
package app.suitability.question

import androidx.databinding.ViewDataBinding
import app.databinding2.CheckItemBindingBase

class QuestionViewHolder(val binding: CheckItemBindingBase) : BaseViewHolder(binding.root) {
    override val dataBinding: ViewDataBinding
        get() = binding
}
