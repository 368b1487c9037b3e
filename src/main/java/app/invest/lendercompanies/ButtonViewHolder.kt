/*
 * Wraps the lender company row binding, which the adapter fills with a LenderItem.
 */
package app.invest.lendercompanies

import androidx.databinding.ViewDataBinding
import app.databinding.LenderCompanyItemBinding

//Lender company item
internal class ButtonViewHolder(
    val binding: LenderCompanyItemBinding
) : InvestmentViewHolder(binding.root) {
    /**
     * The adapter calls this after every bind, to flush pending bindings.
     */
    override fun dataBinding(): ViewDataBinding = binding
}
