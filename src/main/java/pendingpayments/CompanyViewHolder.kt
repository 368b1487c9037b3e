/*
 * Holds a CompanyItemBinding for one list row and returns it from getBinding as a ViewDataBinding.
 */
package pendingpayments

import androidx.databinding.ViewDataBinding
import bindings.CompanyItemBinding

class CompanyViewHolder(
    val company: CompanyItemBinding
) : BaseBindingViewHolder(company) {

    override fun getBinding(): ViewDataBinding {
        return this.company
    }
}
