/*
 * Carries a net annual return percentage read from JSON, with an optional campaign-bonus figure
 * that may be null.
 */
package com.pritatec.data.account.model.returns

import com.fasterxml.jackson.annotation.JsonProperty

data class NetAnnualReturnDO(
    @JsonProperty("netAnnualReturnPercentage") val percentRaw: Double,
    @JsonProperty("netAnnualReturnPercentageWithCampaignBonuses") val percentWithCampaignRaw: Double?
)
