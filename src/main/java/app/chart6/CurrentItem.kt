/*
 * Holds one chart row of the current kind and writes it into a Parcel by hand. writeToParcel
 * writes the eight properties in declaration order, with a 0 or 1 int before the optional label.
 * The creator chosen in the companion must read them back in exactly that order. Equality and
 * hashCode stay the data-class ones; only toString is replaced.
 */
package app.chart6

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import parcelable.ParcelCreator
import app.chart5.Label
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

data class CurrentItem(
    val index: Int,
    val heightValue: Double,
    override val label: Label?,
    override val selected: ObservableBoolean,
    override val date: Date,
    val chartMode: ObservableField<Any?>,
    val colorRes: Int,
    val topValue: Double
) : ChartItem(), Parcelable {

    companion object {
        // shared creator class, picked by its index
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentItem> =
            ParcelCreator(17) as Parcelable.Creator<CurrentItem>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Current(index=$index, heightValue=$heightValue, label=$label, selected=$selected, date=$date, chartMode=$chartMode, colorRes=$colorRes, topValue=$topValue)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(index)
            writeDouble(heightValue)
            // A null label writes only the int 0, so a reader must check this flag before it reads
            // a label.
            if (label == null) {
                writeInt(0)
            } else {
                writeInt(1)
                label.writeToParcel(this, flags)
            }
            writeParcelable(selected, flags)
            writeSerializable(date)
            writeSerializable(chartMode)
            writeInt(colorRes)
            writeDouble(topValue)
        }
    }
}
