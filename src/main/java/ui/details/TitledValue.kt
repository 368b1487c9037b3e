/*
 * Parcelable title-and-value row item that is also a TitleRowItem, with bold and loading flags and
 * optional info.
 */
package ui.details

import android.os.Parcel
import android.os.Parcelable
import parcelable.ParcelCreator
import rows.TitleRowItem
import ui.info.InfoModel

data class TitledValue(
    override val title: String,
    override val value: String,
    override val isBold: Boolean,
    override val isLoading: Boolean,
    override val info: InfoModel?,
) : ParcelItem(), TitleRowItem {

    /**
     * Short form for a plain row: not loading and with no info.
     */
    constructor(
        title: String,
        value: String,
        isBold: Boolean
    ) : this(title, value, isBold, false, null)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitledValue> = ParcelCreator(9) as Parcelable.Creator<TitledValue>
    }

    /**
     * Writes title, value, bold and loading as ints (true gives 1, false 0), then info; a reader
     * must take them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(value)
        writeInt(if (isBold) 1 else 0)
        writeInt(if (isLoading) 1 else 0)
        writeParcelable(info, flags)
    }

    override fun describeContents() = 0

    override fun toString() =
        "Value(title=$title, value=$value, bold=$isBold, loading=$isLoading, info=$info)"
}
