package com.pritatec.countries.network.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Data object holding a list of countries.
 */
@Keep
@Parcelize
 data class PritatecCountriesDO(val countries: List<Country>) : Parcelable
