/*
 * Holds a min/max pair of floats and sends them through an Android Parcel as two floats, read back
 * in the order they were written.
 */
package com.pritatec.data.invest.model

import android.os.Parcel
import android.os.Parcelable

data class LimitConfig(
    val min: Float,
    val max: Float
) : Parcelable {
    override fun describeContents() = 0

    /**
     * min is written before max. createFromParcel reads them by position, so the two orders must
     * match.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeFloat(min)
        writeFloat(max)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LimitConfig> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                LimitConfig(
                    min = readFloat(),
                    max = readFloat()
                )
            }

            // Returns an array of null slots of the requested size for the Parcel machinery to
            // fill.
            override fun newArray(size: Int) = arrayOfNulls<LimitConfig>(size)
        }
    }
}
