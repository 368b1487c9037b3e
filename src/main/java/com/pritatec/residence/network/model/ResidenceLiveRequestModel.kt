/*
 * Carries a residence address, country of birth and phone number. Jackson maps it as a request
 * body, with the address under the JSON name residenceAddress. It is also a Parcelable, and its
 * write and read sides must handle the three fields in the same order.
 */
package com.pritatec.residence.network.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.pritatec.data.user.model.UserResidenceLiveDO

@Keep
data class ResidenceLiveRequestModel(
    @JsonProperty("residenceAddress")
    val address: UserResidenceLiveDO,
    val countryOfBirth: String,
    val phone: String
)  : Parcelable{
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(address, flags)
        dest.writeString(countryOfBirth)
        dest.writeString(phone)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResidenceLiveRequestModel> {
            // Reads address, countryOfBirth and phone in the order they were written. This class's
            // loader is used to find UserResidenceLiveDO's creator, and any null read fails at its
            // !! check.
            override fun createFromParcel(parcel: Parcel): ResidenceLiveRequestModel = ResidenceLiveRequestModel(
                parcel.readParcelable<UserResidenceLiveDO>(ResidenceLiveRequestModel::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ResidenceLiveRequestModel?> = arrayOfNulls(size)
        }
    }
}
