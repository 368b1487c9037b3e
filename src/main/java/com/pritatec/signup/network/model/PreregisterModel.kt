/*
 * Holds the sign-up details entered before registration and writes them into a Parcel and back by
 * hand. writeToParcel writes four required strings, the promo code, then the legal flag as an int,
 * and createFromParcel must read them back in that same order.
 */
package com.pritatec.signup.network.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PreregisterModel(
    val name: String,
    val surname: String,
    val password: String,
    val country: String,
    val promoCode: String?,
    val isLegal: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(surname)
            writeString(password)
            writeString(country)
            // promoCode is the only string read back without !!, so a null code survives the round
            // trip, while the other four reads throw if their slot holds null.
            writeString(promoCode)
            // Example: true is written as 1 and false as 0; on reading, any non-zero value counts
            // as true.
            writeInt(if (isLegal) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PreregisterModel> {
        override fun createFromParcel(parcel: Parcel): PreregisterModel {
            return PreregisterModel(
                name = parcel.readString()!!,
                surname = parcel.readString()!!,
                password = parcel.readString()!!,
                country = parcel.readString()!!,
                promoCode = parcel.readString(),
                isLegal = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PreregisterModel?> {
            return arrayOfNulls(size)
        }
    }
}
