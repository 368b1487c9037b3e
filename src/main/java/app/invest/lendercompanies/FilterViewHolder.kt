/*
 * Wraps the action button row binding, which the adapter fills with an EmptyItem.
 */
package app.invest.lendercompanies

import androidx.databinding.ViewDataBinding
import app.databinding.ActionButtonBinding

internal class FilterViewHolder(
    val binding: ActionButtonBinding
) : InvestmentViewHolder(binding.root) {
    override fun dataBinding(): ViewDataBinding = binding
}
