package app.forms.ui2

import app.forms.ui.ItemRowBinding

/**
 * Holds CheckMark rows from item_country_dropdown, bound through binding.item.
 */
class DropDownViewHolder(override val binding: ItemRowBinding) : FormViewHolder(binding)
