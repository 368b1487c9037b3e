package app.binding6

import app.binding4.TwoTextBinding

/**
 * Holds the TwoTextBinding used to show a BadDebt row.
 */
internal class BadDebtViewHolder(
    override val binding: TwoTextBinding,
) : DataBindingViewHolder(binding.root)
