/*
 * Holds one finished chart row with the same eight properties and parcel layout as the current
 * row. The only differences are the creator index in the companion and the toString prefix.
 * writeToParcel puts an int flag before the nullable label, and the shared creator has to mirror
 * the field order exactly. Changing the order here without changing the reader corrupts every
 * field after the change.
 */
package app.chart6

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import parcelable.ParcelCreator
import app.chart5.Label
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

data class FinishedItem(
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
        val CREATOR: Parcelable.Creator<FinishedItem> =
            ParcelCreator(18) as Parcelable.Creator<FinishedItem>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Finished(index=$index, heightValue=$heightValue, label=$label, selected=$selected, date=$date, chartMode=$chartMode, colorRes=$colorRes, topValue=$topValue)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(index)
            writeDouble(heightValue)
            // For example, a row with no label writes 0 here and moves straight on to selected.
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
