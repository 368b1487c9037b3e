/*
 * Gives the kind of a notification button, used by NotificationDO.button to pick ACTION or LINK
 * buttons. Unknown JSON names become UNKNOWN, and Parcels carry the constant name.
 */
package com.pritatec.data.user.model.notifications

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class NotificationType : Parcelable {
    @JsonProperty("action")
    ACTION,

    @JsonProperty("button")
    BUTTON,

    @JsonProperty("link")
    LINK,

    @JsonEnumDefaultValue
    UNKNOWN;

    override fun describeContents(): Int = 0

    /**
     * Writes the name rather than the ordinal, so reordering the constants keeps Parcels readable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<NotificationType> {
        override fun createFromParcel(parcel: Parcel): NotificationType =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<NotificationType?> = arrayOfNulls(size)
    }
}
