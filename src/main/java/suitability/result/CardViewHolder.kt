package suitability.result

import androidx.databinding.ViewDataBinding
import app.databinding2.StatusBindingBase

/**
 * Status-row holder; hands its binding to ImageShapeMappings and returns it from getBinding.
 */
class CardViewHolder(@JvmField val binding: StatusBindingBase) : ImageShapeMappings(binding) {
    override fun getBinding(): ViewDataBinding {
        return binding
    }
}
