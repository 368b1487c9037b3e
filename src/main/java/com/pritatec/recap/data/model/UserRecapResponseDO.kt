package com.pritatec.recap.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Holds recap related data for user
 * @property daysSinceRegistration days count since user has performed registration
 * @property aggregateData holds data related to recap feature
 */
@Keep
data class UserRecapResponseDO(
    val daysSinceRegistration: Int,
    val aggregateData: RecapAggregateDataDO,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order must match createFromParcel: the Int first, then aggregateData written inline
     * with no length prefix or null marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(daysSinceRegistration)
            aggregateData.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRecapResponseDO> = object : Parcelable.Creator<UserRecapResponseDO> {
            // Reads in the same order as writeToParcel; any mismatch shifts every later read.
            override fun createFromParcel(parcel: Parcel): UserRecapResponseDO {
                return UserRecapResponseDO(
                    parcel.readInt(),
                    RecapAggregateDataDO.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<UserRecapResponseDO?> = arrayOfNulls(size)
        }
    }
}
