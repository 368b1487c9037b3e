package suitability.result

import androidx.databinding.ViewDataBinding
import app.databinding2.SummaryBindingBase

/**
 * Summary-row holder; hands its binding to ImageShapeMappings and returns it from getBinding.
 */
class InfoViewHolder(@JvmField val binding: SummaryBindingBase) : ImageShapeMappings(binding) {
    override fun getBinding(): ViewDataBinding {
        return binding
    }
}
