/*
 * Sets the severity or kind of a notification. JSON strings map through @JsonProperty and
 * unrecognised ones become UNKNOWN. A Parcel stores the constant name, which createFromParcel
 * turns back into a constant with valueOf.
 */
package com.pritatec.data.user.model.notifications

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class NotificationLevel : Parcelable {
    @JsonProperty("danger")
    DANGER,

    @JsonProperty("campaign")
    CAMPAIGN,

    @JsonProperty("notice")
    NOTICE,

    @JsonProperty("warning")
    WARNING,

    @JsonProperty("info")
    INFO,

    @JsonEnumDefaultValue
    UNKNOWN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<NotificationLevel> {
        /**
         * Renaming a constant breaks the reading of Parcels written with the old name.
         */
        override fun createFromParcel(parcel: Parcel): NotificationLevel =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<NotificationLevel?> = arrayOfNulls(size)
    }
}
