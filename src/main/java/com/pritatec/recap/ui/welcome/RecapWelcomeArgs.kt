/*
 * Wraps a RecapArgs so it can be passed as a Parcelable. It adds no data of its own: the parcel
 * holds only the wrapped args' fields, which the creator reads back through RecapArgs' own
 * creator.
 */
package com.pritatec.recap.ui.welcome

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.pritatec.recap.ui.recap.RecapArgs

data class RecapWelcomeArgs(
    val recapArgs: RecapArgs
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No header or null marker is written before the inner fields, so createFromParcel must
        // begin reading RecapArgs' data directly.
        recapArgs.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecapWelcomeArgs> {
            override fun createFromParcel(parcel: Parcel): RecapWelcomeArgs =
                RecapWelcomeArgs(parcelableCreator<RecapArgs>().createFromParcel(parcel))

            override fun newArray(size: Int): Array<RecapWelcomeArgs?> = arrayOfNulls(size)
        }
    }
}
