/*
 * Parcelable arguments for the country picker: its title, the countries to list, and two
 * observable fields that receive the chosen name and code.
 */
package com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.ObservableField
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.CountryDropDownModel
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class CountryDropDownCreationArgs(
    val title: String,
    val items: List<CountryDropDownModel>,
    val selectedItem: ObservableField<String>,
    val selectedItemId: ObservableField<String>
) : Parcelable
