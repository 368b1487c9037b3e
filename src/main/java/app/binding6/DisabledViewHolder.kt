package app.binding6

import app.binding4.TwoTextLayoutBinding

/**
 * Holds the binding used to show a Disabled row.
 */
internal class DisabledViewHolder(
    override val binding: TwoTextLayoutBinding,
) : DataBindingViewHolder(binding.root)
