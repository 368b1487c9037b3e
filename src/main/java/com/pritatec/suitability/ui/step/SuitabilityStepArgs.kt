/*
 * Parcels the title, page position and survey step for one sliding page, with writeToParcel and
 * createFromParcel kept in the same field order.
 */
package com.pritatec.suitability.ui.step

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.core.ui.pager.sliding.SlidingContentArgs
import com.pritatec.suitability.network.model.SuitabilityStep

@Keep
data class SuitabilityStepArgs(
    val title: String,
    override val position: Int,
    val step: SuitabilityStep,
) : SlidingContentArgs {

    companion object CREATOR : Parcelable.Creator<SuitabilityStepArgs> {
        override fun createFromParcel(parcel: Parcel) =
            SuitabilityStepArgs(
                title = parcel.readString()!!,
                position = parcel.readInt(),
                step = parcel.readParcelable(SuitabilityStepArgs::class.java.classLoader)!!
            )

        override fun newArray(size: Int) =
            arrayOfNulls<SuitabilityStepArgs>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeInt(position)
            // The step goes last with a class tag, matching the readParcelable call that closes
            // createFromParcel.
            writeParcelable(step, flags)
        }
    }

    override fun describeContents() = 0

}
