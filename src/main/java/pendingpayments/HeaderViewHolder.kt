/*
 * Wraps a HeaderItemBinding over its root view and exposes it as a field and through getBinding.
 */
package pendingpayments

import androidx.databinding.ViewDataBinding
import bindings.HeaderItemBinding

class HeaderViewHolder(
    @JvmField val binding: HeaderItemBinding
) : BaseBindingViewHolder(binding.root) {
    override fun getBinding(): ViewDataBinding {
        return this.binding
    }
}
