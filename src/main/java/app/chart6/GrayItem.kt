/*
 * Holds one gray chart row with seven properties: it has the same ones as the other row kinds
 * except topValue. writeToParcel writes index, heightValue, the label flag and label, selected,
 * date, chartMode and colorRes in that order, so its parcel is one double shorter. Its creator,
 * chosen by its own index, must read that shorter layout. toString is replaced, while equality
 * stays the data-class one over all seven properties.
 */
package app.chart6

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import parcelable.ParcelCreator
import app.chart5.Label
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

data class GrayItem(
    val index: Int,
    val heightValue: Double,
    override val label: Label?,
    override val selected: ObservableBoolean,
    override val date: Date,
    val chartMode: ObservableField<Any?>,
    val colorRes: Int,
) : ChartItem(), Parcelable {

    companion object {
        // shared creator class, picked by its index
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GrayItem> =
            ParcelCreator(19) as Parcelable.Creator<GrayItem>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Gray(index=$index, heightValue=$heightValue, label=$label, selected=$selected, date=$date, chartMode=$chartMode, colorRes=$colorRes)"
    }

    /**
     * There is no topValue field, so the parcel ends after colorRes. The creator for this class
     * must stop reading there too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(index)
            writeDouble(heightValue)
            // With a null label only the int 0 is written, and selected follows at once.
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
        }
    }
}
