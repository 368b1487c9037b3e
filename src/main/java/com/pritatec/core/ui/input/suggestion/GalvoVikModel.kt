/*
 * Holds one suggestion as an amount and its display text. It is made Parcelable by writing both
 * strings and reading them back in the same order.
 */
package com.pritatec.core.ui.input.suggestion

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GalvoVikModel(val amount: String, val uiAmount: String): Parcelable {

    /**
     * Reads the strings in the order writeToParcel writes them, amount then uiAmount. A null
     * string in the parcel throws on !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amount)
        dest.writeString(uiAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GalvoVikModel> {
        override fun createFromParcel(parcel: Parcel): GalvoVikModel = GalvoVikModel(parcel)

        override fun newArray(size: Int): Array<GalvoVikModel?> = arrayOfNulls(size)
    }
}
