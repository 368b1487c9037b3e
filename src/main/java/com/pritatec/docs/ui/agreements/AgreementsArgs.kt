/*
 * Sends a list of DocsArgs through a Parcel by hand. writeToParcel writes the list size, then each
 * item in order. Creator.createFromParcel reads the size back and rebuilds that many items with
 * the DocsArgs creator, so both methods must keep the same layout.
 */
package com.pritatec.docs.ui.agreements

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.pritatec.docs.ui.DocsArgs

data class AgreementsArgs(val agreements: List<DocsArgs>) : Parcelable {

    class Creator : Parcelable.Creator<AgreementsArgs> {

        override fun createFromParcel(parcel: Parcel): AgreementsArgs {
            // Size prefix followed by each item
            val size = parcel.readInt()
            val list = ArrayList<DocsArgs>(size)
            var i = 0
            // Reads exactly the count written first. A negative count makes the ArrayList
            // constructor throw before the loop runs.
            while (i != size) {
                list.add(parcelableCreator<DocsArgs>().createFromParcel(parcel))
                i++
            }
            return AgreementsArgs(list)
        }

        override fun newArray(size: Int) = arrayOfNulls<AgreementsArgs?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(agreements.size)
        for (item in agreements) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgreementsArgs> = Creator()
    }
}
