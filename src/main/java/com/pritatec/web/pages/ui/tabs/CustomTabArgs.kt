/*
 * Passes a single URL through a Parcel as one string.
 */
package com.pritatec.web.pages.ui.tabs

import android.os.Parcel
import android.os.Parcelable

data class CustomTabArgs(val url: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents() = 0

    internal companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CustomTabArgs> = object : Parcelable.Creator<CustomTabArgs> {

            // Reads back the one string that writeToParcel wrote; the !! holds because url is a
            // non-null String when it is written.
            override fun createFromParcel(parcel: Parcel): CustomTabArgs = CustomTabArgs(parcel.readString()!!)

            override fun newArray(size: Int): Array<CustomTabArgs?> = arrayOfNulls(size)
        }
    }
}
