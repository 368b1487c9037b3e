/*
 * Holds a residence address as four nullable strings and moves it through an Android Parcel in
 * country, city, street, postCode order.
 */
package com.pritatec.data.user.model

import android.os.Parcel
import android.os.Parcelable

data class UserResidenceLiveDO(
        val country: String?,
        val city: String?,
        val street: String?,
        val postCode: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A null written with writeString comes back as null from readString, so empty fields
            // survive the trip.
            writeString(country)
            writeString(city)
            writeString(street)
            writeString(postCode)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserResidenceLiveDO> {
        override fun createFromParcel(parcel: Parcel): UserResidenceLiveDO {
            return with(parcel) {
                // Argument order matches the write order, and changing either side silently swaps
                // fields.
                UserResidenceLiveDO(readString(), readString(), readString(), readString())
            }
        }

        override fun newArray(size: Int): Array<UserResidenceLiveDO?> {
            return arrayOfNulls(size)
        }
    }


}
