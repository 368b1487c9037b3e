/*
 * A list row with a title and a subtitle, parcelled as those two strings in that order. The nested
 * CREATOR reads them back in the same order through the Disabled alias and replaces a null with an
 * empty string.
 */
package app.binding6

import android.os.Parcel
import android.os.Parcelable

internal data class DisabledItem(
    val title: String,
    val subtitle: String
): ListItem() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
    }

    companion object CREATOR : Parcelable.Creator<Disabled> {
        override fun createFromParcel(parcel: Parcel): Disabled {
            val title = parcel.readString() ?: ""
            val subtitle = parcel.readString() ?: ""
            return Disabled(title, subtitle)
        }

        override fun newArray(size: Int): Array<Disabled?> = arrayOfNulls(size)
    }
}

/** InvestmentStatusAdapter names the row by its short name. */
internal typealias Disabled = DisabledItem
