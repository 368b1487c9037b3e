/*
 * Pairs a strategy type with its average interest rate and parcels them: the type first through
 * its own writeToParcel, then the rate as a double, with the private Parcel constructor reading
 * them back in that order.
 */
package com.pritatec.data.hiw.model

import android.os.Parcel
import android.os.Parcelable
import com.pritatec.data.invest.model.StrategyDO

data class PritatecAverageInterestRate(
    val strategyType: StrategyDO.Type,
    val interestRate: Double
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        strategyType.writeToParcel(dest, flags)
        dest.writeDouble(interestRate)
    }

    /**
     * StrategyDO.Type.CREATOR must consume exactly the bytes that strategyType wrote, or
     * readDouble starts at the wrong position.
     */
    @Suppress("unused")
    private constructor(parcel: Parcel) : this(
            StrategyDO.Type.CREATOR.createFromParcel(parcel),
            parcel.readDouble()
    )

    class Creator : Parcelable.Creator<PritatecAverageInterestRate> {
        override fun createFromParcel(parcel: Parcel): PritatecAverageInterestRate {
            return PritatecAverageInterestRate(parcel)
        }

        override fun newArray(size: Int): Array<PritatecAverageInterestRate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PritatecAverageInterestRate> = Creator()
    }
}
