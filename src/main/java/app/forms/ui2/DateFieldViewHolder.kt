/*
 * Wraps an ItemDropdownCountryBinding, which WelnoNoAdapter uses for clickable Country2 rows.
 */
package app.forms.ui2

import app.forms.ui.ItemDropdownCountryBinding

class DateFieldViewHolder(override val binding: ItemDropdownCountryBinding) : FormViewHolder(binding)
