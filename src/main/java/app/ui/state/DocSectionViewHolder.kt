package app.ui.state

import docs.binding.DocsSectionBinding

/**
 * The adapter binds no item data into this holder.
 */
internal class DocSectionViewHolder(
    override val binding: DocsSectionBinding
) : BindingViewHolder(binding.root)
