/*
 * Carries the account id and ISIN for the real-estate payment schedule screen through a Parcel.
 * writeToParcel writes the two strings in field order, and the Creator reads them back in that
 * same order.
 */
package com.pritatec.estate.ui.schedule

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlin.jvm.JvmField

@Keep
data class RealEstatePaymentScheduleArgs(
    val accountId: String,
    val isin: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
        dest.writeString(isin)
    }

    class Creator : Parcelable.Creator<RealEstatePaymentScheduleArgs> {
        /**
         * Reads in the order writeToParcel wrote. If the parcel yields a null string, the !!
         * throws here.
         */
        override fun createFromParcel(parcel: Parcel): RealEstatePaymentScheduleArgs =
            RealEstatePaymentScheduleArgs(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<RealEstatePaymentScheduleArgs?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RealEstatePaymentScheduleArgs> = Creator()
    }
}
