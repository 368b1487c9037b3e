/*
 * Wraps one InitialState as a SecurityItem and writes only that item to a parcel, so the parcel
 * form is exactly the item's own.
 */
package account.security

import android.os.Parcel
import android.os.Parcelable
import parcelable.ParcelCreator

data class GeneralItemState(
    val item: InitialState
) : SecurityItem() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        item.writeToParcel(dest, flags)
    }

    /**
     * Zero means no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    override fun toString() = "General(item=$item)"

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<GeneralItemState> =
            ParcelCreator(2) as Parcelable.Creator<GeneralItemState>
    }
}
