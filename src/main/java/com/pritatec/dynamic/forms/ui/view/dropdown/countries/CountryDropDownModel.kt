/*
 * Parcelable country entry for the picker: display name, code, and two line flags that default to
 * false.
 */
package com.pritatec.dynamic.forms.ui.view.dropdown.countries

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class CountryDropDownModel(
    val name: String,
    val code: String,
    val upperLine: Boolean = false,
    val bottomLine: Boolean = false
) : Parcelable
