/*
 * Holds one chooser entry, made of a selection flag, a title and an optional amount. It flattens
 * the entry into a Parcel so it can be passed in bundles.
 */
package app.chooser

import android.os.Parcel
import android.os.Parcelable

data class ChooserModel(
    val selected: Boolean,
    val title: String,
    val amount: String?
) : Parcelable {

    companion object {
        /** Reads the fields in the order writeToParcel writes them; any nonzero int reads as selected. */
        @JvmField
        val CREATOR: Parcelable.Creator<ChooserModel> = object : Parcelable.Creator<ChooserModel> {
            override fun createFromParcel(parcel: Parcel): ChooserModel =
                ChooserModel(parcel.readInt() != 0, parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int): Array<ChooserModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes selection as 1 or 0, then title, then amount, in the order CREATOR reads them
        // back. Title cannot be null here, which the !! on reading relies on.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(amount)
    }
}
