/*
 * Names the two second-factor methods, mapped to their JSON strings for Jackson and parceled by
 * constant name.
 */
package com.pritatec.data.user.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
enum class AuthenticationMethod : Parcelable {
    @JsonProperty("ma_sms")
    SMS,

    @JsonProperty("ma_totp")
    OTP;

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthenticationMethod> {
            // Reads back the name written by writeToParcel; valueOf throws for an unknown name and
            // !! for a null string.
            override fun createFromParcel(parcel: Parcel) =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<AuthenticationMethod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
