/*
 * Wraps a SeparatorItemBinding over its root view and returns it from getBinding.
 */
package pendingpayments

import androidx.databinding.ViewDataBinding
import bindings.SeparatorItemBinding

class SeparatorViewHolder(
    val separator: SeparatorItemBinding
) : BaseBindingViewHolder(separator.root) {
    override fun getBinding(): ViewDataBinding {
        return this.separator
    }
}
