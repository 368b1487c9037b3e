package app.forms.ui2

import app.forms.ui.TextValueBinding

/**
 * Holds StringLabel rows from item_label_string, bound through binding.item.
 */
class MultiChoiceViewHolder(override val binding: TextValueBinding) : FormViewHolder(binding)
