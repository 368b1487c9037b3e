package app.binding6

import app.binding4.ImageTextsBinding

/**
 * Row for InvestmentDetailsItem; its root carries the click listener.
 */
internal class InvestmentViewHolder(
    override val binding: ImageTextsBinding,
) : DataBindingViewHolder(binding.root)
