/*
 * Carries a tax number for the picker sheet to start from, together with an error text and an
 * optional index, across a Bundle through hand-written Parcelable code. writeToParcel and
 * createFromParcel must agree on field order: the number, the error string, then a presence flag
 * followed by the index only when the flag is 1.
 */
package com.pritatec.residence.ui.tax.number

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TaxNumberArgs(
    val taxNumber: TaxNumber?,
    val error: String = "",
    val taxNumberIndex: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelable(taxNumber, flags)
            writeString(error)
            // A leading 0/1 marks whether the nullable index follows
            if (taxNumberIndex == null) writeInt(0)
            else {
                writeInt(1)
                // Example: index 2 is written as 1 then 2, while null is a lone 0, so the reader
                // takes a second int only after a non-zero flag.
                writeInt(taxNumberIndex)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TaxNumberArgs> {
        override fun createFromParcel(parcel: Parcel): TaxNumberArgs {
            return TaxNumberArgs(
                parcel.readParcelable(TaxNumberArgs::class.java.classLoader),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TaxNumberArgs?> {
            return arrayOfNulls(size)
        }
    }
}
