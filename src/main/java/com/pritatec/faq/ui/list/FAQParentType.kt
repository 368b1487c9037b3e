/*
 * Parcelable list of the two FAQ host kinds, stored in a parcel as the constant's name string.
 */
package com.pritatec.faq.ui.list

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class FAQParentType: Parcelable {
    DIALOG_FRAGMENT,
    REGULAR_FRAGMENT;

    override fun describeContents()= 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<FAQParentType> {
        /**
         * Throws if the string read is null or names no constant.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<FAQParentType>(size)!!

    }
}
