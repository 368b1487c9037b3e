/*
 * Carries only a pager position through a Parcel: the position is written as one int and read back
 * through the static CREATOR that Android looks up by name.
 */
package com.pritatec.core.ui.pager.sliding

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GeneralSlidingContentArgs(
    override val position: Int
) : SlidingContentArgs {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
    }

    class Creator : Parcelable.Creator<GeneralSlidingContentArgs> {
        override fun createFromParcel(parcel: Parcel): GeneralSlidingContentArgs {
            // Reads back the single int that writeToParcel wrote; writes and reads must stay in
            // the same order.
            return GeneralSlidingContentArgs(parcel.readInt())
        }

        override fun newArray(size: Int): Array<GeneralSlidingContentArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeneralSlidingContentArgs> = Creator()
    }
}
