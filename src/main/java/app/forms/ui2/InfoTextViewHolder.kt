package app.forms.ui2

import app.forms.ui.TextFieldItemBinding

/**
 * Holds TextFieldItem rows from item_textfield (a TextFieldView), bound through binding.model.
 */
class InfoTextViewHolder(override val binding: TextFieldItemBinding) : FormViewHolder(binding)
