/*
 * Holds one picker row's ISO code, display name and calling code as a Parcelable.
 */
package com.pritatec.countries.ui.phone

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CountryPhoneModel(
    val isoCode: String,
    val name: String,
    val callingCode: String
) : Parcelable
