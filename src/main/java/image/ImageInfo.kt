package image

import android.os.Parcel
import android.os.Parcelable
import parcelable.ParcelCreator

/** A legend entry: a name and the colour of its mark. */
data class ImageInfo(val name: String, val color: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(color)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ImageInfo> = ParcelCreator(22) as Parcelable.Creator<ImageInfo>
    }
}
