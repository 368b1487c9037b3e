package suitability.result

import androidx.databinding.ViewDataBinding
import app.databinding2.SingleTextBinding

/**
 * Single-text row holder; hands its binding to ImageShapeMappings and returns it from getBinding.
 */
class PlaceholderViewHolder(@JvmField val binding: SingleTextBinding) : ImageShapeMappings(binding) {
    override fun getBinding(): ViewDataBinding {
        return binding
    }
}
