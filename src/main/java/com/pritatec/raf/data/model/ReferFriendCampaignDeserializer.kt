/*
 * Jackson deserializer that turns a campaign JSON payload into the sealed response type. It reads
 * the tree and turns it back into text. It then maps that text onto ReferFriendCampaignValue with
 * a newly created mapper and copies the mapped fields into a Value, falling back to Empty when
 * mapping fails.
 */
package com.pritatec.raf.data.model

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.databind.JsonNode
import com.pritatec.core.utils.ext.ObjectMapperFactory

internal class ReferFriendCampaignDeserializer : JsonDeserializer<ReferFriendCampaignResponse>() {

    override fun deserialize(jp: JsonParser?, ctxt: DeserializationContext?): ReferFriendCampaignResponse {
        // A null parser or codec leaves node null, which the next line turns into a mapping
        // exception instead of an Empty result.
        val node = jp?.codec?.readTree<JsonNode>(jp)
        val json = node?.toPrettyString() ?: throw JsonMappingException(jp,
                "Cannot parse $node.")

        return ObjectMapperFactory.createMapper().let { mapper ->
            // An unmappable payload yields an empty campaign instead of an error
            try {
                mapper.readValue<ReferFriendCampaignValue>(json, object : TypeReference<ReferFriendCampaignValue>() {

                })
            } catch (e: JsonMappingException) {
                // Only JsonMappingException lands here, and any other exception thrown by
                // readValue propagates to the caller.
                null
            }
        }?.let {
            // Copies the mapped value field for field into the parcelable response variant.
            ReferFriendCampaignResponse.Value(
                termsConditionsLink = it.termsConditionsLink,
                untilDate = it.untilDate,
                imageUrl = it.imageUrl,
                bonusAmount = it.bonusAmount,
                referralInvestAmount = it.referralInvestAmount,
                extraBonus = it.extraBonus,
                extraDuration = it.extraDuration,
                extraPercentage = it.extraPercentage
            )
        } ?: ReferFriendCampaignResponse.Empty
    }
}
