/*
 * Parcelable holder for a refer-a-friend campaign, with every amount and date kept as a string and
 * an optional nested extra carrying a duration and a percentage.
 */
package com.pritatec.raf.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferFriendCampaign(
    val termsConditionsLink: String,
    val untilDate: String,
    val bonusAmount: String,
    val referralInvestAmount: String,
    val imageUrl: String,
    val extra: Extra?
) : Parcelable {

    @Parcelize
    data class Extra(
        val duration: String,
        val percentage: String
    ) : Parcelable
}
