package ui.details

import android.os.Parcel
import android.os.Parcelable
import parcelable.ParcelCreator

/** A row of the account statement list; rows are Parcelable so the list survives saved state. */
abstract class ParcelItem : Parcelable

/** The statement's summary row: it carries no data, so only a presence int is written. */
object EmptyItem : ParcelItem() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR: Parcelable.Creator<EmptyItem> = ParcelCreator(7) as Parcelable.Creator<EmptyItem>
}

/** The row shown when no value falls in the chosen period; written like EmptyItem. */
object EmptyValue : ParcelItem() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR: Parcelable.Creator<EmptyValue> = ParcelCreator(10) as Parcelable.Creator<EmptyValue>
}
