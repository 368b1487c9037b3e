/*
 * An FAQ model whose title and message are literal strings. They are parcelled as two strings,
 * title then message, and CREATOR reads them back in that order.
 */
package com.pritatec.faq.ui

import android.os.Parcel
import android.os.Parcelable

data class PlainText(
    val title: String,
    val message: String
) : AbstractParcelable() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
    }

    /**
     * The "Text" label stands in for the class name in the default data-class string.
     */
    override fun toString(): String = "Text(title=$title, message=$message)"

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PlainText> {
            // The first read fills title and the second fills message; the !! throws if either
            // entry comes back null.
            override fun createFromParcel(parcel: Parcel) = PlainText(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<PlainText>(size)
        }
    }
}
