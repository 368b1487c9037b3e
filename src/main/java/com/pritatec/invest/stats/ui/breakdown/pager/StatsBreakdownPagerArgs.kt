/*
 * Wraps a pager screen title together with the StatsBreakdownArgs for its pages. The title is
 * written first, then the nested args inline, and createFromParcel reads them back in that order
 * through StatsBreakdownArgs.CREATOR. fake pairs a fixed title with StatsBreakdownArgs.fake.
 */
package com.pritatec.invest.stats.ui.breakdown.pager

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.pritatec.invest.stats.ui.breakdown.StatsBreakdownArgs

@Keep
data class StatsBreakdownPagerArgs(
    val title: String,
    val breakdownArgs: StatsBreakdownArgs
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The nested args are written inline with no class marker, which is why they are read with
        // StatsBreakdownArgs.CREATOR rather than readParcelable.
        breakdownArgs.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        val fake = StatsBreakdownPagerArgs("Title", StatsBreakdownArgs.fake)

        @JvmField
        val CREATOR: Parcelable.Creator<StatsBreakdownPagerArgs> =
            object : Parcelable.Creator<StatsBreakdownPagerArgs> {
                override fun createFromParcel(parcel: Parcel): StatsBreakdownPagerArgs =
                    StatsBreakdownPagerArgs(
                        parcel.readString()!!,
                        StatsBreakdownArgs.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<StatsBreakdownPagerArgs?> =
                    arrayOfNulls(size)
            }
    }
}
