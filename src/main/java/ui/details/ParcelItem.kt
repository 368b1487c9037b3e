package ui.details

import android.os.Parcel
import android.os.Parcelable
import parcelable.ParcelCreator

/** A row of the account statement list; rows are Parcelable so the list survives saved state. */
sealed class ParcelItem : Parcelable

/** The statement's row shown when no value matches the filters: it carries no data, so only a presence int is written. */
object EmptyItem : ParcelItem() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR: Parcelable.Creator<EmptyItem> = ParcelCreator(7) as Parcelable.Creator<EmptyItem>
}

/** The statement's footer row (after the closing balance); written like EmptyItem. */
object EmptyValue : ParcelItem() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR: Parcelable.Creator<EmptyValue> = ParcelCreator(10) as Parcelable.Creator<EmptyValue>
}
