/*
 * Carries one account id through navigation as a Parcelable: writeToParcel writes it as a single
 * string, and the nested Creator reads that one string back to rebuild the args, so both sides
 * must stay in step.
 */
package com.pritatec.loans.ui.invest

import android.os.Parcel
import android.os.Parcelable

/** Manage-portfolios screen navigation args: the account whose loans it shows (parcelled as in LoansNeverInvestedArgs). */
data class LoansManagePortfoliosArgs(val accountId: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoansManagePortfoliosArgs> = Creator()
    }

    class Creator : Parcelable.Creator<LoansManagePortfoliosArgs> {
        /**
         * If the parcel holds null at this position, !! throws, so rebuilt args never carry a null
         * accountId.
         */
        override fun createFromParcel(source: Parcel): LoansManagePortfoliosArgs = LoansManagePortfoliosArgs(source.readString()!!)
        override fun newArray(size: Int): Array<LoansManagePortfoliosArgs?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
    }
}
