/*
 * Holds one account mapped from JSON, where the key accountBalance fills available, and parcels it
 * by hand. writeToParcel and Creator.createFromParcel must keep one field order: id, createdAt,
 * currency, balance, then status by its enum name.
 */
package com.pritatec.data.account.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.pritatec.data.common.model.Currency
import java.util.Date

@Keep
data class AccountDO(
    val id: String,
    val createdAt: Date,
    val currency: String,
    @JsonProperty("accountBalance")
    val available: Currency,
    val status: AccountStatus
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeSerializable(createdAt)
        parcel.writeString(currency)
        // The balance is written inline without a class name, so the reader calls the Currency
        // creator directly instead of a generic readParcelable.
        available.writeToParcel(parcel, flags)
        parcel.writeString(status.name)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AccountDO> {
        /**
         * Throws if a string slot holds null, or if the stored status name matches no
         * AccountStatus constant.
         */
        override fun createFromParcel(parcel: Parcel): AccountDO =
            AccountDO(
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcelableCreator<Currency>().createFromParcel(parcel),
                AccountStatus.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<AccountDO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountDO> = Creator()
    }
}
