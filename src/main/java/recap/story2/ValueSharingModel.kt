/*
 * Carries a total, a diff text and its numeric diff through a Parcel; the constructor reads the
 * fields in the same order writeToParcel writes them.
 */
package recap.story2

import android.os.Parcel
import android.os.Parcelable

data class ValueSharingModel(
    val totalValue: String,
    val diff: String,
    val diffRaw: Double
) : Parcelable {
    /**
     * orEmpty turns readString's nullable result into the non-null String fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readDouble()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(totalValue)
        dest.writeString(diff)
        dest.writeDouble(diffRaw)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ValueSharingModel> {
        override fun createFromParcel(parcel: Parcel) = ValueSharingModel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ValueSharingModel?>(size)
    }
}
