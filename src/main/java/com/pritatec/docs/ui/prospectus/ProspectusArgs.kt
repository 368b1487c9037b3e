/*
 * Parcels the single cancelFlow flag as an Int: writeToParcel stores 1 for true and 0 for false.
 */
package com.pritatec.docs.ui.prospectus

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProspectusArgs(val cancelFlow: Boolean) : Parcelable {

    class Creator : Parcelable.Creator<ProspectusArgs> {

        /**
         * Any nonzero Int reads back as true, so 1 becomes true and 0 becomes false.
         */
        override fun createFromParcel(parcel: Parcel) = ProspectusArgs(parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<ProspectusArgs?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (cancelFlow) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProspectusArgs> = Creator()
    }
}
