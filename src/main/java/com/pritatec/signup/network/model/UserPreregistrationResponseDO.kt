/*
 * Holds the email and registration token returned by preregistration and carries them through a
 * Parcel in a fixed order, email first. Both reads assert non-null, so a parcel holding null in
 * either slot throws on reading.
 */
package com.pritatec.signup.network.model

import android.os.Parcel
import android.os.Parcelable

data class UserPreregistrationResponseDO(
    val email: String,
    val registrationToken: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(email)
            writeString(registrationToken)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserPreregistrationResponseDO> {
        override fun createFromParcel(parcel: Parcel): UserPreregistrationResponseDO {
            return UserPreregistrationResponseDO(
                email = parcel.readString()!!,
                registrationToken = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserPreregistrationResponseDO?> {
            return arrayOfNulls(size)
        }
    }
}
