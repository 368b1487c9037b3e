/*
 * Parcels the title, subtitle, info text and a single range for the range filter screen, writing
 * three strings followed by the range inline. The Creator reads them back in the same order.
 */
package com.pritatec.invest.strategy.ui.automated.filter.advanced.range

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.filter.binding.EvlaRexRange

data class LCAdvancedRangeFilterArgs(
    val title: String,
    val subtitle: String,
    val info: String,
    val range: EvlaRexRange,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LCAdvancedRangeFilterArgs> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(info)
        // No null marker precedes the range, so the reader builds it directly through the
        // parcelize creator.
        range.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<LCAdvancedRangeFilterArgs> {
        override fun createFromParcel(parcel: Parcel): LCAdvancedRangeFilterArgs {
            // Kotlin evaluates named arguments in the order they are written, so these reads
            // follow the writer's sequence.
            return LCAdvancedRangeFilterArgs(
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                info = parcel.readString()!!,
                range = parcelableCreator<EvlaRexRange>().createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<LCAdvancedRangeFilterArgs>(size)
    }
}
