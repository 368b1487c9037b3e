package app.forms.ui2

import app.forms.ui.ItemRowBinding

/**
 * Holds CheckMark rows from item_label_checkmark, bound through binding.item.
 */
class DropDownViewHolder(override val binding: ItemRowBinding) : FormViewHolder(binding)
