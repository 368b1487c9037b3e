/*
 * Wraps the MultipleChoiceBindingImpl class, used by WelnoNoAdapter for MultipleChoice rows.
 */
package app.forms.ui2

import app.forms.ui.MultipleChoiceBindingImpl as MultipleChoiceBinding

class TertiaryActionViewHolder(override val binding: MultipleChoiceBinding) : FormViewHolder(binding)
