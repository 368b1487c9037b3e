/*
 * Carries seven currency amounts for a strategy cash-out across Android Parcels. Writing and
 * reading both follow declaration order, so the two sequences must stay aligned.
 */
package com.pritatec.data.invest.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.pritatec.data.common.model.Currency

data class StrategyCashOutDO(
    val minimumAmount: Currency,
    val maximumAmount: Currency,
    val availableAmount: Currency,
    val unavailableAmount: Currency,
    val requestedAmount: Currency,
    val releasedAmount: Currency,
    val pendingAmount: Currency) : Parcelable {

    /**
     * Each amount writes its fields directly, with no class name or null marker, so any reorder,
     * addition or removal here needs the same change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        minimumAmount.writeToParcel(dest, flags)
        maximumAmount.writeToParcel(dest, flags)
        availableAmount.writeToParcel(dest, flags)
        unavailableAmount.writeToParcel(dest, flags)
        requestedAmount.writeToParcel(dest, flags)
        releasedAmount.writeToParcel(dest, flags)
        pendingAmount.writeToParcel(dest, flags)
    }

    /**
     * Zero reports no special contents, such as file descriptors.
     */
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<StrategyCashOutDO> {
        override fun createFromParcel(parcel: Parcel): StrategyCashOutDO {
            // Each call below reads one amount, in the order that writeToParcel wrote them.
            val creator = parcelableCreator<Currency>()
            return StrategyCashOutDO(
                creator.createFromParcel(parcel),
                creator.createFromParcel(parcel),
                creator.createFromParcel(parcel),
                creator.createFromParcel(parcel),
                creator.createFromParcel(parcel),
                creator.createFromParcel(parcel),
                creator.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<StrategyCashOutDO?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * The Android framework finds CREATOR as a static Java field when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StrategyCashOutDO> = Creator()
    }
}
