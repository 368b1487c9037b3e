/*
 * Wraps one account id as a Parcelable, written as a single string and read back by the Creator
 * from the same position.
 */
package com.pritatec.loans.ui.never

import android.os.Parcel
import android.os.Parcelable

data class LoansNeverInvestedArgs(val accountId: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoansNeverInvestedArgs> = Creator()
    }

    class Creator : Parcelable.Creator<LoansNeverInvestedArgs> {
        /**
         * The !! throws if the parcel holds a null string at this position.
         */
        override fun createFromParcel(source: Parcel): LoansNeverInvestedArgs = LoansNeverInvestedArgs(source.readString()!!)
        override fun newArray(size: Int): Array<LoansNeverInvestedArgs?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
    }
}
