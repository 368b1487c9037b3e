/*
 * Wraps a FooterItemBinding, created on its root view, and hands it back through getBinding.
 */
package pendingpayments

import androidx.databinding.ViewDataBinding
import bindings.FooterItemBinding

class FooterViewHolder(
    val footerItems: FooterItemBinding
) : BaseBindingViewHolder(footerItems.root) {
    override fun getBinding(): ViewDataBinding {
        return this.footerItems
    }
}
