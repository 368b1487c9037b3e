package com.pritatec.countries.ui

import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.data.common.model.CountryModel
import kotlinx.parcelize.Parcelize

/**
 * Country picker dialog arguments.
 *
 * @property title Title.
 * @property countries Countries.
 * @property selectedCountry Selected country.
 */
@Keep
@Parcelize
 data class CountryPickArgs(
    val title: String,
    val countries: List<CountryModel>,
    val selectedCountry: CountryModel?,
) : Parcelable
