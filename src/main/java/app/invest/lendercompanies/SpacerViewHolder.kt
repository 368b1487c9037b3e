/*
 * Wraps the button layout binding used for PlaceholderItem rows, which get no data.
 */
package app.invest.lendercompanies

import androidx.databinding.ViewDataBinding
import app.databinding.ButtonBinding

internal class SpacerViewHolder(
    val binding: ButtonBinding
) : InvestmentViewHolder(binding.root) {
    override fun dataBinding(): ViewDataBinding = binding
}
