/*
 * Wraps the confirmation layout binding, which receives a HeaderItem and three click listeners.
 */
package app.invest.lendercompanies

import androidx.databinding.ViewDataBinding
import app.databinding.ConfirmationBinding

//Header item
internal class TitleViewHolder(
    val binding: ConfirmationBinding
) : InvestmentViewHolder(binding.root) {
    override fun dataBinding(): ViewDataBinding = binding
}
