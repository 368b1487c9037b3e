/*
 * Wraps an UpdatesItemBinding, passes it to the base holder, and returns it from getBinding.
 */
package pendingpayments

import androidx.databinding.ViewDataBinding
import bindings.UpdatesItemBinding

class UpdatesViewHolder(
    @JvmField val binding: UpdatesItemBinding
) : BaseBindingViewHolder(binding) {
    override fun getBinding(): ViewDataBinding {
        return this.binding
    }
}
