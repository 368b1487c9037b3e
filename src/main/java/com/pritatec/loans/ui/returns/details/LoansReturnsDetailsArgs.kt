/*
 * Carries a loan account and an optional month as one Parcelable value: the account is written as
 * a nested Parcelable, the month as a Serializable, and the CREATOR reads both back in the same
 * order.
 */
package com.pritatec.loans.ui.returns.details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.data.account.model.AccountDO
import java.util.Date

@Keep
data class LoansReturnsDetailsArgs(
    val account: AccountDO,
    val month: Date?
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Write order must match the reads in createFromParcel; a null month is written as a null
     * Serializable and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(account, flags)
        dest.writeSerializable(month)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoansReturnsDetailsArgs> = object : Parcelable.Creator<LoansReturnsDetailsArgs> {
            override fun createFromParcel(parcel: Parcel) = LoansReturnsDetailsArgs(
                parcel.readParcelable<AccountDO>(LoansReturnsDetailsArgs::class.java.classLoader)!!,
                parcel.readSerializable() as Date?
            )

            override fun newArray(size: Int): Array<LoansReturnsDetailsArgs?> = arrayOfNulls(size)
        }
    }

}
