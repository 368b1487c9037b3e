/*
 * Describes one dated entry of a time distribution, with its amount and diff. It can pass through
 * Android parcels: the date is written as a serializable, followed by both Currency values, and
 * they are read back in that order.
 */
package com.pritatec.data.account.model.distribution.time

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonAlias
import com.pritatec.data.common.model.Currency

import java.util.Date

@Keep
data class TimeDistributionDO(
    val date: Date,
    val amount: Currency,
    @JsonAlias("differenceFromPreviousPeriod", "netAmount") val diff: Currency
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        amount.writeToParcel(parcel, flags)
        diff.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeDistributionDO> {
        /**
         * Reads the date, then amount, then diff, exactly as writeToParcel writes them. Changing
         * the order on one side only would misread the parcel.
         */
        override fun createFromParcel(parcel: Parcel): TimeDistributionDO {
            return TimeDistributionDO(
                parcel.readSerializable() as Date,
                parcelableCreator<Currency>().createFromParcel(parcel),
                parcelableCreator<Currency>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TimeDistributionDO?> {
            return arrayOfNulls(size)
        }
    }

}
