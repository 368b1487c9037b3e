/*
 * Holds a list of AccountStatementFilter items and parcels it as a count followed by the items, so
 * the whole set can pass through one Parcel. Reading depends on AccountStatementFilter's creator
 * consuming exactly what its writeToParcel wrote, with no per-item header.
 */
package com.pritatec.data.account.model

import android.os.Parcel
import android.os.Parcelable

data class AccountStatementFiltersDO(
    val items: List<AccountStatementFilter>
) : Parcelable {

    // Size first, then each filter written inline without its class name
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AccountStatementFiltersDO> {
        override fun createFromParcel(parcel: Parcel): AccountStatementFiltersDO {
            val size = parcel.readInt()
            val list = ArrayList<AccountStatementFilter>(size)
            var i = 0
            // Loops exactly size times, so a zero count gives an empty list. A negative count
            // makes the ArrayList constructor throw before the loop starts.
            while (i != size) {
                list.add(AccountStatementFilter.CREATOR.createFromParcel(parcel))
                i++
            }
            return AccountStatementFiltersDO(list)
        }

        override fun newArray(size: Int): Array<AccountStatementFiltersDO?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountStatementFiltersDO> = Creator()
    }
}
