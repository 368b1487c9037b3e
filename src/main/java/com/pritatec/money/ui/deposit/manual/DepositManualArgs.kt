/*
 * Carries the selected currency abbreviation into the manual deposit screen through a hand-written
 * Parcelable, so the write and read sides must stay in step at one string each.
 */
package com.pritatec.money.ui.deposit.manual

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DepositManualArgs(val selectedCurrencyAbbreviation: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selectedCurrencyAbbreviation)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositManualArgs> = object : Parcelable.Creator<DepositManualArgs> {
            // The non-null assertion throws if the parcel holds a null string at this position.
            override fun createFromParcel(parcel: Parcel) =
                DepositManualArgs(parcel.readString()!!)

            override fun newArray(size: Int) =
                arrayOfNulls<DepositManualArgs>(size)
        }
    }
}
