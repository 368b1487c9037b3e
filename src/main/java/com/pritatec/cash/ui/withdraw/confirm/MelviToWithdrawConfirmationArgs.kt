/*
 * Carries a whole-number amount and a currency abbreviation as a Parcelable. writeToParcel and
 * createFromParcel must keep the same field order: the int first, then the string.
 */
package com.pritatec.cash.ui.withdraw.confirm

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MelviToWithdrawConfirmationArgs(
    val amount: Int,
    val currencyAbbreviation: String,
) : Parcelable {

    // Parcelable implementation

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(amount)
        writeString(currencyAbbreviation)
    }

    companion object CREATOR : Parcelable.Creator<MelviToWithdrawConfirmationArgs> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Fields are read in the order they were written. The !! holds because
            // currencyAbbreviation is non-null, so a string is always written.
            MelviToWithdrawConfirmationArgs(readInt(), readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<MelviToWithdrawConfirmationArgs>(size)
    }
}
