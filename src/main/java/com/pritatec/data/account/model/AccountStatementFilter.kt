/*
 * Describes one selectable filter with an id, a name and a selected flag. Jackson fills id from
 * the JSON key value. The class parcels its fields by hand in that same order.
 */
package com.pritatec.data.account.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class AccountStatementFilter(
    @JsonProperty("value")
    val id: String,
    val name: String,
    val selected: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // The flag is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt((if (selected) 1 else 0))
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AccountStatementFilter> {
        /**
         * The !! assertion throws if either string slot holds null.
         */
        override fun createFromParcel(source: Parcel): AccountStatementFilter =
            AccountStatementFilter(
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0
            )

        override fun newArray(size: Int): Array<AccountStatementFilter?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountStatementFilter> = Creator()
    }
}
