/*
 * Lists the icon choices for a notification. JSON names map through @JsonProperty, any other name
 * falls back to UNKNOWN, and in a Parcel each constant travels as its Kotlin name.
 */
package com.pritatec.data.user.model.notifications

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class NotificationIcon : Parcelable {
    @JsonProperty("bell")
    BELL,

    @JsonProperty("gift")
    GIFT,

    @JsonEnumDefaultValue
    UNKNOWN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<NotificationIcon> {
        /**
         * The stored name must match a constant exactly, or valueOf throws.
         */
        override fun createFromParcel(parcel: Parcel): NotificationIcon =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<NotificationIcon?> = arrayOfNulls(size)
    }
}
