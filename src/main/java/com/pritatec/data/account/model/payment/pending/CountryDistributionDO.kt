/*
 * Carries one country's share of an amount, bound from the JSON key "iso", and parcels it by hand,
 * so writeToParcel and the Parcel constructor must handle countryCode, then the Currency, in the
 * same order.
 */
package com.pritatec.data.account.model.payment.pending

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import com.pritatec.data.common.model.Currency

data class CountryDistributionDO(
    @JsonProperty("iso") val countryCode: String,
    val amount: Currency
) : Parcelable {
    /**
     * Reads back what writeToParcel wrote; the !! throws if the string slot is null, and Currency
     * must consume exactly its own bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcelableCreator<Currency>().createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countryCode)
        amount.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryDistributionDO> {
        override fun createFromParcel(parcel: Parcel): CountryDistributionDO {
            return CountryDistributionDO(parcel)
        }

        override fun newArray(size: Int): Array<CountryDistributionDO?> {
            return arrayOfNulls(size)
        }
    }
}
