package com.pritatec.countries.ui.phone

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.ObservableField as h_2
import com.pritatec.countries.network.model.Country
import kotlinx.parcelize.Parcelize

/**
 * Parcelable argument bundle. countries becomes the full, unfiltered list the view model searches.
 */
@Keep
@Parcelize
data class SelectCountryWithPhoneArgs(
    val countries: List<Country>,
    val selectedItemIsoCode: h_2<Any?>,
    val selectedItemCallingCode: h_2<Any?>
) : Parcelable
