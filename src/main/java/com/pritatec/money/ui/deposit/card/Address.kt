/*
 * A billing address that can travel as a Parcelable in arguments, results and saved state, along
 * with the country list to choose from.
 */
package com.pritatec.money.ui.deposit.card

import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.data.common.model.CountryModel
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class Address(
    val city: String,
    val street: String,
    val postalCode: String,
    val country: CountryModel = CountryModel.none,
    val countryList: List<CountryModel>
) :
    Parcelable
