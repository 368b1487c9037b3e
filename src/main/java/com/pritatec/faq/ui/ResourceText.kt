/*
 * An FAQ model that holds string resource ids instead of text. It is parcelled as two ints, title
 * id then message id, and the presets in FaqArgs are built from it.
 */
package com.pritatec.faq.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class ResourceText(@StringRes val titleRes: Int, @StringRes val messageRes: Int) : AbstractParcelable() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleRes)
        dest.writeInt(messageRes)
    }

    /**
     * The "Res" label stands in for the class name in the default data-class string.
     */
    override fun toString(): String = "Res(titleRes=$titleRes, messageRes=$messageRes)"

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ResourceText> {
            // Arguments are evaluated left to right, so the first int read becomes titleRes,
            // matching the write order.
            override fun createFromParcel(parcel: Parcel) = ResourceText(parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<ResourceText>(size)
        }
    }
}
