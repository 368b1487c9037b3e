package app.forms.ui2

import app.forms.ui.FullScreenPageBinding

/**
 * Holds FullScreenPage rows from item_full_screen_page, bound through binding.model.
 */
class RadioGroupViewHolder(override val binding: FullScreenPageBinding) : FormViewHolder(binding)
