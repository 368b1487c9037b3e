package app.forms.ui2

import app.forms.ui.TitleItemBinding

/**
 * Holds Subtitle rows from item_label_subtitle, bound through binding.item.
 */
class SectionHeaderViewHolder(override val binding: TitleItemBinding) : FormViewHolder(binding)
