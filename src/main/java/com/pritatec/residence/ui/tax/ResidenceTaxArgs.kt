/*
 * Carries the country of live and the full country list into the residence-tax screen, and packs
 * them into a Parcel by hand.
 */
package com.pritatec.residence.ui.tax

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.countries.network.model.Country
import com.pritatec.data.common.model.CountryModel

@Keep
data class ResidenceTaxArgs(
    val countryOfLive: CountryModel,
    val countries: List<Country>,
) : Parcelable {

    /**
     * Derived in the class body, so it is not written to the Parcel; it is rebuilt from countries
     * after unparcelling and is left out of equals.
     */
    val countriesOfTax = countries.map { CountryModel(it.name, it.iso) }
    /**
     * Null when no tax country has the same code as the country of live.
     */
    val countryOfTax = countriesOfTax.find { it.code == countryOfLive.code }?.let { CountryModel(it.name, it.code) }

    override fun describeContents(): Int = 0

    /**
     * Writes the count before the countries, and createFromParcel reads them back in this same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(countryOfLive, flags)
        dest.writeInt(countries.size)
        for (country in countries) {
            dest.writeParcelable(country, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResidenceTaxArgs> = object : Parcelable.Creator<ResidenceTaxArgs> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ResidenceTaxArgs {
                return ResidenceTaxArgs(
                    countryOfLive = parcel.readParcelable(ResidenceTaxArgs::class.java.classLoader)!!,
                    countries = List(parcel.readInt()) {
                        // readParcelable returns a nullable value, hence the unchecked cast of the
                        // list below.
                        parcel.readParcelable<Country>(ResidenceTaxArgs::class.java.classLoader)
                    } as List<Country>
                )
            }

            override fun newArray(size: Int): Array<ResidenceTaxArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
