/*
 * Wraps a GenericDropDownBinding, which WelnoNoAdapter uses for clickable Generic rows.
 */
package app.forms.ui2

import app.forms.ui.GenericDropDownBinding

class SwitchViewHolder(override val binding: GenericDropDownBinding) : FormViewHolder(binding)
