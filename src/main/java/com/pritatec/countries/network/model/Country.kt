package com.pritatec.countries.network.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Country
 *
 * @property id id.
 * @property iso ISO.
 * @property name name.
 * @property callingCode calling code.
 * @property isEeaCountry European Economic Area status.
 */
@Keep
@Parcelize
 data class Country(
    val id: String,
    val iso: String,
    val name: String,
    val callingCode: String?,
    val isEeaCountry: Boolean,
) : Parcelable
