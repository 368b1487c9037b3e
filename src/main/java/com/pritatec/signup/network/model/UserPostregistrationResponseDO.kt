/*
 * Holds the name, surname, country and optional legal flag returned after registration, and writes
 * them into a Parcel and back by hand. The three strings come first, and the nullable flag takes a
 * presence marker followed by its value.
 */
package com.pritatec.signup.network.model

import android.os.Parcel
import android.os.Parcelable

data class UserPostregistrationResponseDO(
    val name: String,
    val surname: String,
    val country: String,
    val isLegal: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(surname)
            writeString(country)
            // A leading 0/1 marks whether the nullable flag follows
            if (isLegal == null) writeInt(0)
            else {
                writeInt(1)
                // Example: true is written as 1, 1, false as 1, 0, and null as a single 0, so the
                // reader takes the second int only after a non-zero marker.
                writeInt(if (isLegal) 1 else 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<UserPostregistrationResponseDO> {
        override fun createFromParcel(parcel: Parcel): UserPostregistrationResponseDO {
            return UserPostregistrationResponseDO(
                name = parcel.readString()!!,
                surname = parcel.readString()!!,
                country = parcel.readString()!!,
                isLegal = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<UserPostregistrationResponseDO?> {
            return arrayOfNulls(size)
        }
    }
}
