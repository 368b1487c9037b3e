/*
 * Pairs label text with a LabelAlignment and makes it Parcelable; EMPTY supplies a START-aligned
 * label with no text as a ready default.
 */
package app.chart5

import android.os.Parcel
import android.os.Parcelable
import parcelable.ParcelCreator

data class Label(
    val text: String,
    val alignment: LabelAlignment
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // The alignment is written as its enum name after the text, so a reader must follow that
        // order and the name must still match a LabelAlignment constant.
        dest.writeString(alignment.name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Label> = ParcelCreator(12) as Parcelable.Creator<Label>

        val EMPTY = Label(
            text = "",
            alignment = LabelAlignment.START
        )
    }
}
