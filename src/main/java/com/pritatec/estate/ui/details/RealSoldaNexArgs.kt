/*
 * Carries an account id, an isin and a RealEstateConfig through a Parcel so they can travel in a
 * Bundle. The platform rebuilds instances through CREATOR, which calls the parcel constructor.
 */
package com.pritatec.estate.ui.details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.product.config.RealEstateConfig

@Keep
data class RealSoldaNexArgs(
    val accountId: String,
    val isin: String,
    val config: RealEstateConfig,
): Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them. The !! throws if a string was
     * written as null, and the cast fails if the serialized object is not a RealEstateConfig.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as RealEstateConfig
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(isin)
        parcel.writeSerializable(config)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RealSoldaNexArgs> = object : Parcelable.Creator<RealSoldaNexArgs> {
            override fun createFromParcel(parcel: Parcel): RealSoldaNexArgs {
                return RealSoldaNexArgs(parcel)
            }

            override fun newArray(size: Int): Array<RealSoldaNexArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
