package app.forms.ui2

import app.forms.ui.DisclaimerBinding

/**
 * Holds Disclaimer rows, inflated from item_disclaimer as DisclaimerBinding.
 */
class TextFieldViewHolder(override val binding: DisclaimerBinding) : FormViewHolder(binding)
