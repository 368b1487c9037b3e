package suitability.result

import androidx.databinding.ViewDataBinding
import androidx.databinding.g
import app.databinding2.DetailBindingBase

/**
 * Detail-row holder; passes binding.g, not the binding, to ImageShapeMappings, while getBinding
 * returns the binding.
 */
class ButtonViewHolder(@JvmField val binding: DetailBindingBase) : ImageShapeMappings(binding.g) {
    override fun getBinding(): ViewDataBinding {
        return binding
    }
}
