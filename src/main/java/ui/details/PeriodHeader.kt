/*
 * Parcelable list item holding one period string, written to a parcel as that single string.
 */
package ui.details

import android.os.Parcel
import android.os.Parcelable
import parcelable.ParcelCreator

data class PeriodHeader(val period: String) : ParcelItem() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeriodHeader> = ParcelCreator(8) as Parcelable.Creator<PeriodHeader>
    }

    /**
     * Writes only period, so the parcel's reader must take back exactly one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(period)
    }

    override fun describeContents() = 0

    override fun toString() = "Header(period=$period)"
}
