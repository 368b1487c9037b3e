/*
 * Sealed result of parsing a campaign payload through ReferFriendCampaignDeserializer: either a
 * Value with a parsed date and numeric amounts, or Empty when mapping failed.
 */
package com.pritatec.raf.data.model

import android.os.Parcelable
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Date
import kotlinx.parcelize.Parcelize

@JsonDeserialize(using = ReferFriendCampaignDeserializer::class)
sealed class ReferFriendCampaignResponse : Parcelable {

    @Parcelize
    data class Value(
        val termsConditionsLink: String,
        val untilDate: Date,
        val imageUrl: String,
        val bonusAmount: Double,
        val referralInvestAmount: Double,
        val extraBonus: Boolean,
        val extraDuration: String?,
        val extraPercentage: Double?
    ) : ReferFriendCampaignResponse() {

        /**
         * Fixed for every campaign and declared outside the constructor, so it is neither
         * parcelled nor compared by equals.
         */
        val currencyCode: String get() = "EUR"
    }

    @Parcelize
    object Empty : ReferFriendCampaignResponse()
}
