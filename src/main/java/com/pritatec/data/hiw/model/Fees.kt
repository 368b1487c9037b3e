package com.pritatec.data.hiw.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.pritatec.data.common.model.Currency

data class Fees(
        val inactivityFee: Currency
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Currency writes its own fields, and the Parcel constructor reads them back through
        // parcelableCreator<Currency>(). The two sides must stay paired.
        inactivityFee.writeToParcel(dest, flags)
    }

    @Suppress("unused")
    private constructor(parcel: Parcel) : this(
        parcelableCreator<Currency>().createFromParcel(parcel)
    )

    class Creator : Parcelable.Creator<Fees> {
        override fun createFromParcel(parcel: Parcel): Fees {
            return Fees(parcel)
        }

        override fun newArray(size: Int): Array<Fees?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Fees> = Creator()
    }
}
