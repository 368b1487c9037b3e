/*
 * A hand-written Parcelable that carries an account id and a creation date. writeToParcel writes
 * the string and then the Serializable date, and Creator must read them back in that same order.
 */
package com.pritatec.overview.ui.currency.statement

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date

@Keep
data class AccountStatementArgs(val accountId: String, val createdAt: java.util.Date) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(accountId)
		dest.writeSerializable(createdAt)
	}


	class Creator : android.os.Parcelable.Creator<AccountStatementArgs> {
		override fun newArray(size: Int): Array<AccountStatementArgs?> {
			return arrayOfNulls(size)
		}

		override fun createFromParcel(parcel: Parcel): AccountStatementArgs {
			val accountId = parcel.readString() as String
			val parcel_ = parcel.readSerializable() as Date
			val accountStatementArgs = AccountStatementArgs(accountId, parcel_)
			return accountStatementArgs
		}
	}

	companion object {
		/**
		 * JvmField makes CREATOR a real static field, which Android looks up when unparcelling.
		 */
		@JvmField
		val CREATOR = Creator()
	}
}
