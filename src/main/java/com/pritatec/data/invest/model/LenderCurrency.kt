/*
 * Pairs a currency's ISO code with its abbreviation and sends both through an Android Parcel as
 * two strings.
 */
package com.pritatec.data.invest.model

import android.os.Parcel
import android.os.Parcelable

data class LenderCurrency(
    val currencyIsoCode: String,
    val currencyAbbreviation: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The ISO code is written first and the abbreviation second. createFromParcel reads by
     * position, so this order must not change.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(currencyIsoCode)
        writeString(currencyAbbreviation)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LenderCurrency> {

            // Arguments are positional and must stay in the order written. Each !! throws if that
            // string came back null.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                LenderCurrency(
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<LenderCurrency>(size)
        }
    }
}
