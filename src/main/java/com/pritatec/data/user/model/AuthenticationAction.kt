/*
 * Lists the authentication actions with their JSON names for Jackson, and parcels each constant by
 * its Kotlin name.
 */
package com.pritatec.data.user.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
enum class AuthenticationAction : Parcelable {
    @JsonProperty("phone_registration")
    ENABLING,

    @JsonProperty("sms_disable")
    DISABLING,

    @JsonProperty("login")
    LOGIN;

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The Kotlin name, not the JSON name, is parceled; createFromParcel hands it to valueOf,
        // which throws IllegalArgumentException for a name no constant has.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthenticationAction> {
            override fun createFromParcel(parcel: Parcel) =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<AuthenticationAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
