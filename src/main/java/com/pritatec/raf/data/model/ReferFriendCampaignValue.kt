/*
 * Models a refer-a-friend campaign for Jackson, where @JsonProperty maps JSON keys such as
 * offerValidTo and requiredPrincipalExposure onto differently named Kotlin properties.
 */
package com.pritatec.raf.data.model

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * Only extraDuration and extraPercentage accept null; every other property is non-null.
 */
internal data class ReferFriendCampaignValue(
    val id: String,
    val identifier: String,
    val name: String,
    val termsConditionsLink: String,
    @JsonProperty("offerValidTo")
    val untilDate: Date,
    val imageUrl: String,
    val bonusAmount: Double,
    @JsonProperty("requiredPrincipalExposure")
    val referralInvestAmount: Double,
    @JsonProperty("additionalBonusEnabled")
    val extraBonus: Boolean,
    @JsonProperty("additionalBonusDays")
    val extraDuration: String?,
    @JsonProperty("bonusCoefficient")
    val extraPercentage: Double?,
)
