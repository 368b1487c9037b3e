/*
 * Carries the countries to choose from, plus two observable fields that the picker fills with the
 * chosen ISO code and calling code.
 */
package com.pritatec.countries.ui.phone

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.ObservableField
import com.pritatec.countries.network.model.Country
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SelectCountryWithPhoneArgs(
    val countries: List<Country>,
    val selectedItemIsoCode: ObservableField<Any?>,
    val selectedItemCallingCode: ObservableField<Any?>
) : Parcelable
