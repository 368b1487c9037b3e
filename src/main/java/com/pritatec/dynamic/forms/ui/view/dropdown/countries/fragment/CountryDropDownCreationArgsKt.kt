/*
 * Builds picker arguments from a Country2 field; the casts check only the outer List and
 * ObservableField types, so wrong element types fail later.
 */
@file:JvmName("CountryDropDownCreationArgsKt")

package com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment

import androidx.databinding.ObservableField
import app.form.Country2
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.CountryDropDownModel

@Suppress("UNCHECKED_CAST")
internal fun Country2.toCreationArgs() = CountryDropDownCreationArgs(placeholder, valuesReference as List<CountryDropDownModel>, value as ObservableField<String>, code as ObservableField<String>)
