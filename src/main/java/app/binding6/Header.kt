/*
 * The pie chart row holds slice data, slice colours and legend entries, and each list is written
 * as a count followed by its elements.
 */
package app.binding6

import android.os.Parcel
import android.os.Parcelable

internal data class Header(
    val data: ArrayList<PieChartData>,
    val colors: ArrayList<Int>,
    val chartLegend: ArrayList<PieChartData>
) : ListItem() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(data.size)
        for (element in data) {
            dest.writeParcelable(element, flags)
        }
        dest.writeInt(colors.size)
        for (element in colors) {
            dest.writeInt(element)
        }
        dest.writeInt(chartLegend.size)
        for (element in chartLegend) {
            dest.writeParcelable(element, flags)
        }
    }

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Header> = ParcelCreator(0) as Parcelable.Creator<Header>
    }
}
