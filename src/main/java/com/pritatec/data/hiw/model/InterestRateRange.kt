/*
 * Carries a minimum and maximum interest rate as a Parcelable value, written as two doubles and
 * read back by the private Parcel constructor, which CREATOR reaches through Creator.
 */
package com.pritatec.data.hiw.model

import android.os.Parcel
import android.os.Parcelable

data class InterestRateRange (
    val minInterestRate: Double,
    val maxInterestRate: Double
): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order, min then max, must match the constructor's read order, or the two bounds
     * are silently exchanged.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(minInterestRate)
        dest.writeDouble(maxInterestRate)
    }

    @Suppress("unused")
    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble()
    )

    class Creator : Parcelable.Creator<InterestRateRange> {
        override fun createFromParcel(parcel: Parcel): InterestRateRange {
            return InterestRateRange(parcel)
        }

        override fun newArray(size: Int): Array<InterestRateRange?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterestRateRange> = Creator()
    }
}
