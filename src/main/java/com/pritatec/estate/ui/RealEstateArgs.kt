/*
 * Passes an account id and its real-estate configuration between screens as a Parcelable. The id
 * is written as a string and the configuration through Java serialization.
 */
package com.pritatec.estate.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.product.config.RealEstateConfig

@Keep
data class RealEstateArgs(
    val accountId: String,
    val config: RealEstateConfig
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel, which reads the string first and then the
     * serializable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
        dest.writeSerializable(config)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RealEstateArgs> = object : Parcelable.Creator<RealEstateArgs> {
            // A null id fails the non-null assertion. A config that does not deserialize to
            // RealEstateConfig fails the cast.
            override fun createFromParcel(parcel: Parcel) = RealEstateArgs(
                parcel.readString()!!,
                parcel.readSerializable() as RealEstateConfig
            )

            override fun newArray(size: Int) = arrayOfNulls<RealEstateArgs>(size)
        }
    }
}
