/*
 * A parcelable data class that holds a campaign notification's text, link, dismiss flag, optional
 * action and icon, with @Keep on it. backgroundColorInt parses the optional hex colour again on
 * every read.
 */
package com.pritatec.notifications.campaign

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import app.campaign.CampaignId
import com.pritatec.data.user.model.notifications.NotificationAction
import kotlinx.parcelize.Parcelize
import logging.Logger

@Keep
@Parcelize
data class NotificationCampaignItem(
    private val campaignId: CampaignId,
    val identifier: String,
    val title: String,
    val message: String,
    val url: String,
    val dismissable: Boolean,
    val colorHex: String?,
    val action: NotificationAction?,
    @DrawableRes val iconRes: Int
) : Parcelable {

    @get:ColorInt
    val backgroundColorInt: Int?
        get() {
            // A missing colour gives null without logging.
            colorHex ?: return null
            // Color.parseColor throws IllegalArgumentException on text it cannot read, such as
            // "#12345", and that case is logged and also gives null.
            return try {
                @SuppressLint("ColorInt")
                Color.parseColor(colorHex)
            } catch (e: IllegalArgumentException) {
                Logger.e(e, "Cannot parse color=\"$colorHex\"")
                null
            }
        }
}
