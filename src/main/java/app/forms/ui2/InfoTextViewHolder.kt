package app.forms.ui2

import app.forms.ui.TextFieldBinding

/**
 * Holds TextFieldItem rows from view_textfield, bound through binding.model.
 */
class InfoTextViewHolder(override val binding: TextFieldBinding) : FormViewHolder(binding)
