/*
 * Wraps a DividedTitleBinding, and WelnoNoAdapter binds Action items through setViewModel.
 */
package app.forms.ui2

import app.forms.ui.DividedTitleBinding

class JsonFieldViewHolder(override val binding: DividedTitleBinding) : FormViewHolder(binding)
