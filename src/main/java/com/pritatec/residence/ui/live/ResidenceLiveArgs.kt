/*
 * Navigation arguments for the residence screen. @Parcelize generates the Parcelable code so they
 * fit in a Bundle, and @Keep protects the class from code shrinking.
 */
package com.pritatec.residence.ui.live

import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.countries.network.model.Country
import com.pritatec.data.common.model.CountryModel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResidenceLiveArgs(val countryOfLive: CountryModel, val countries: List<Country>) : Parcelable
