package app.forms.ui2

import app.forms.ui.CheckboxBinding

/**
 * Holds CheckBox2 rows from item_checkbox, bound through binding.model.
 */
class LookupViewHolder(override val binding: CheckboxBinding) : FormViewHolder(binding)
