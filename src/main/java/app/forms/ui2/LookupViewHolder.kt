package app.forms.ui2

import app.forms.ui.CheckboxBinding

/**
 * Holds CheckBox2 rows from layout_checkbox_lookup, bound through binding.model.
 */
class LookupViewHolder(override val binding: CheckboxBinding) : FormViewHolder(binding)
