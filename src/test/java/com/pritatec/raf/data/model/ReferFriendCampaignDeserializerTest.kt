/*
 * Checks that the shared Jackson mapper turns a campaign payload into
 * ReferFriendCampaignResponse.Value and turns a payload with no campaign fields into the Empty
 * object. id, identifier and name have no place in the expected Value.
 */
package com.pritatec.raf.data.model

import com.pritatec.core.utils.ext.ObjectMapperFactory
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class ReferFriendCampaignDeserializerTest {

    private fun read(json: String): ReferFriendCampaignResponse =
        ObjectMapperFactory.createMapper().readValue(json, ReferFriendCampaignResponse::class.java)

    @Test
    fun campaignPayloadBecomesValueWithRenamedFields() {
        val response = read(
            """{"id":"1","identifier":"raf","name":"Invite","termsConditionsLink":"https://example.org/terms",
               "offerValidTo":1700000000000,"imageUrl":"https://example.org/i.png","bonusAmount":25.0,
               "requiredPrincipalExposure":500.0,"additionalBonusEnabled":true,"additionalBonusDays":"30",
               "bonusCoefficient":0.5}"""
        )
        // offerValidTo arrives as epoch milliseconds and must come out as a Date. The comparison
        // relies on Value's equals matching on its fields.
        assertEquals(
            ReferFriendCampaignResponse.Value(
                "https://example.org/terms", Date(1700000000000), "https://example.org/i.png",
                25.0, 500.0, true, "30", 0.5
            ),
            response
        )
    }

    @Test
    fun payloadWithoutACampaignBecomesEmpty() {
        assertEquals(ReferFriendCampaignResponse.Empty, read("""{"status":"none"}"""))
    }
}
