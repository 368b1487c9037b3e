/*
 * Lists notification actions, each tied to a JSON string through Jackson, with UNKNOWN marked as
 * the fallback. A parcel holds just the constant's name, read back through valueOf.
 */
package com.pritatec.data.user.model.notifications

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class NotificationAction : Parcelable {
    @JsonProperty("raf_start") OPEN_RAF,
    @JsonProperty("recap_start") OPEN_RECAP,
    @JsonProperty("open_link") OPEN_LINK,
    @JsonProperty("sa_start") OPEN_SA,
    @JsonProperty("verification_start") VERIFICATION_START,
    @JsonProperty("resend_email_verification_link") RESEND_EMAIL_VERIFICATION_LINK,
    /**
     * Jackson uses this default only when its read-unknown-enum-values-using-default-value feature
     * is enabled.
     */
    @JsonEnumDefaultValue UNKNOWN;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<NotificationAction> {
        /**
         * Throws if the string read is null or names no constant.
         */
        override fun createFromParcel(parcel: Parcel) =  valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<NotificationAction?>(size)
    }
}
