/*
 * Wraps an inner-view binding as a list row holder and exposes it so the adapter can flush its
 * pending bindings.
 */
package app.suitability.question

import androidx.databinding.ViewDataBinding
import app.databinding2.InnerViewBindingBase

internal class InfoViewHolder(
    val binding: InnerViewBindingBase
) : BaseViewHolder(binding.root) {

    override val dataBinding: ViewDataBinding get() = binding

}
