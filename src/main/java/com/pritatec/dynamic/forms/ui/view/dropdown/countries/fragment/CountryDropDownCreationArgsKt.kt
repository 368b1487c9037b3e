@file:JvmName("CountryDropDownCreationArgsKt")

package com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment

import app.form.Country2

/**
 * The mapping is positional: placeholder becomes the title, and value and code become the two
 * selection fields.
 */
internal fun Country2.toCreationArgs() = CountryDropDownCreationArgs(placeholder, valuesReference, value, code)
