/*
 * Wraps a statement-filters object so it can travel as a Parcelable argument. Writing stores the
 * one wrapped value, and the creator reads it back with this class's class loader.
 */
package com.pritatec.overview.ui.currency.statement.filter

import android.os.Parcel
import android.os.Parcelable

import com.pritatec.data.account.model.AccountStatementFiltersDO

data class AccountStatementFilterArgs(val filters: AccountStatementFiltersDO): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(filters, flags)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AccountStatementFilterArgs> = object : Parcelable.Creator<AccountStatementFilterArgs> {

            override fun createFromParcel(parcel: Parcel): AccountStatementFilterArgs {
                // The value read back is asserted non-null with !!, so a parcel that lacks the
                // filters throws here instead of building a wrapper with no filters.
                return AccountStatementFilterArgs(parcel.readParcelable<AccountStatementFiltersDO>(
                    AccountStatementFilterArgs::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<AccountStatementFilterArgs?> = arrayOfNulls(size)
        }
    }
}
