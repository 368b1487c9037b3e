package app.chooser

import android.os.Parcel
import android.os.Parcelable
import app.binding6.ParcelCreator

data class ChooserModel(
    val selected: Boolean,
    val title: String,
    val amount: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChooserModel> = ParcelCreator(2)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order is selected as 1 or 0, then title, then amount; readers must match it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(amount)
    }
}
