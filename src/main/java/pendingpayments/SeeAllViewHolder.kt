/*
 * Wraps a SeeAllItemBinding, passes it to the base holder, and returns it from getBinding.
 */
package pendingpayments

import androidx.databinding.ViewDataBinding
import bindings.SeeAllItemBinding

class SeeAllViewHolder(
    val seeAllButton: SeeAllItemBinding
) : BaseBindingViewHolder(seeAllButton) {
    override fun getBinding(): ViewDataBinding {
        return this.seeAllButton
    }
}
