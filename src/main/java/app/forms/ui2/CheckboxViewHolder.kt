/*
 * Wraps an ExpandableTextFieldBinding, and WelnoNoAdapter binds ExpandableTextField items into it.
 */
package app.forms.ui2

import app.forms.ui.ExpandableTextFieldBinding

class CheckboxViewHolder(override val binding: ExpandableTextFieldBinding) : FormViewHolder(binding)
