/*
 * Models a notification parsed from JSON via Jackson annotations and passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle fields in the
 * same order, since a Parcel carries no field names. Beside the class, one helper maps an icon to
 * a drawable and another picks the notification's actionable button.
 */
package com.pritatec.data.user.model.notifications

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

import com.fasterxml.jackson.annotation.JsonProperty

data class NotificationDO(
    @JsonProperty("identifier")
    val id: String,
    val type: NotificationLevel,
    @JsonProperty("color")
    val colorHex: String? = null,
    val icon: NotificationIcon? = null,
    val title: String,
    val dismissable: Boolean = false,
    val description: String,
    val buttons: List<NotificationButtonDO>,
    val pages: List<Pages>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            type.writeToParcel(this, flags)
            writeString(colorHex)
            // A 0 or 1 flag goes before the icon so the reader knows whether an icon follows.
            if (icon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                icon.writeToParcel(this, flags)
            }
            writeString(title)
            writeInt(if (dismissable) 1 else 0)
            writeString(description)
            // Each list is written as its size and then its items, e.g. two buttons write 2 and
            // then two button records.
            buttons.let { partialList ->
                writeInt(partialList.size)
                partialList.forEach { it.writeToParcel(this, flags) }
            }
            pages.let { partialList ->
                writeInt(partialList.size)
                partialList.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<NotificationDO> {
        /**
         * Reads in write order. id, title and description were written from non-null fields, so
         * their reads are asserted, while colorHex may come back null.
         */
        override fun createFromParcel(parcel: Parcel): NotificationDO = NotificationDO(
            parcel.readString()!!,
            NotificationLevel.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0)
                null
            else
                NotificationIcon.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            mutableListOf<NotificationButtonDO>().apply {
                repeat(parcel.readInt()) { add(NotificationButtonDO.CREATOR.createFromParcel(parcel)) }
            },
            mutableListOf<Pages>().apply {
                repeat(parcel.readInt()) { add(Pages.CREATOR.createFromParcel(parcel)) }
            }
        )

        override fun newArray(size: Int): Array<NotificationDO?> = arrayOfNulls(size)
    }
}

// Drawable resource ids; 0 when there is no icon to show
@DrawableRes
fun NotificationIcon?.iconRes(): Int = when (this) {
    NotificationIcon.GIFT -> 2131231260
    NotificationIcon.BELL -> 2131231314
    else -> 0
}

/**
 * Finds the first button whose type is ACTION or LINK and whose action is set. BUTTON, UNKNOWN and
 * action-less buttons are skipped, and null means no button qualifies.
 */
val NotificationDO.button: NotificationButtonDO?
    get() = buttons.find { button ->
        listOf(NotificationType.ACTION, NotificationType.LINK).contains(button.type) && button.action != null
    }
