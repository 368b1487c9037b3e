/*
 * Parcels a deposit amount and a currency abbreviation as an int followed by a string.
 * createFromParcel must read them in the same order that writeToParcel writes them.
 */
package com.pritatec.cash.ui.deposit.confirm

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MelviToDepositConfirmationArgs(
    val amount: Int, val currencyAbbreviation: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MelviToDepositConfirmationArgs> {
            override fun createFromParcel(source: Parcel) =
                MelviToDepositConfirmationArgs(source.readInt(), source.readString()!!)

            override fun newArray(size: Int): Array<MelviToDepositConfirmationArgs?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(amount)
        dest.writeString(currencyAbbreviation)
    }
}
