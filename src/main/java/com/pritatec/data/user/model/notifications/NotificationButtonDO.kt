/*
 * Carries a notification button's type, text, email, url and action, all nullable, and copies them
 * through a Parcel. Fields are written and read in one fixed order: type, text, email, url,
 * action. The int flags written before type and action tell the creator whether to read that
 * object at all.
 */
package com.pritatec.data.user.model.notifications

import android.os.Parcel
import android.os.Parcelable

data class NotificationButtonDO(
    val type: NotificationType?,
    val text: String?,
    val email: String?,
    val url: String?,
    val action: NotificationAction?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable parcelables are preceded by a 0/1 presence marker
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            type.writeToParcel(dest, flags)
        }
        dest.writeString(text)
        dest.writeString(email)
        dest.writeString(url)
        if (action == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            action.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<NotificationButtonDO> {
        /**
         * Reads must follow the write order exactly, because any mismatch misaligns every later
         * field.
         */
        override fun createFromParcel(parcel: Parcel) =  NotificationButtonDO(
            type = if (parcel.readInt() == 0) null else NotificationType.CREATOR.createFromParcel(parcel),
            text = parcel.readString(),
            email = parcel.readString(),
            url = parcel.readString(),
            action = if (parcel.readInt() == 0) null else NotificationAction.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<NotificationButtonDO?>(size)
    }
}
