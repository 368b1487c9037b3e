/*
 * Holds a title and a message that travel together in a Parcel.
 */
package ui.info

import android.os.Parcel
import android.os.Parcelable
import app.compose.ParcelCreator

data class InfoModel(
    val title: String,
    val message: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Title is written before message, so the creator must read them in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<InfoModel> = ParcelCreator(8) as Parcelable.Creator<InfoModel>
    }
}
