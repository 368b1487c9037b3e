/*
 * Decodes one product config JSON with kotlinx.serialization and checks the flags and suitability
 * values derived from it. The inputs mix null, false and true so that each product's derived
 * properties are exercised.
 */
package com.pritatec.product.config

import com.pritatec.product.config.network.model.ProductConfigDO
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProductConfigSerializationTest {
    /**
     * With ignoreUnknownKeys set, decoding skips any JSON key that the data objects do not
     * declare, instead of failing.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun productConfigDecodesAndDerivesSuitability() {
        val config = json.decodeFromString(
            ProductConfigDO.serializer(),
            """{"melviToConfig":{"isMelviToActivated":true,"isMelviToAvailable":true,"promoYield":2.5,"currentYield":null},
               "etfConfig":{"etfPortfolioActivated":null,"etfBlocked":false,"etfRiskLevel":4,"minBuyAmount":{"amount":10.0,"currency":"EUR"}},
               "zalviZa":{"minBuyAmount":{"amount":1.0,"currency":"EUR"},"investmentWarningDisplayed":true,"hasInvested":false},
               "realEstateConfig":{"minBuyAmount":{"amount":5.0,"currency":"EUR"},"investmentWarningDisplayed":null,"hasInvested":true}}""",
        )

        // Maintenance comes out true here, with etfPortfolioActivated null and etfBlocked false.
        assertTrue(config.etfConfig.maintenance)
        assertTrue(config.etfConfig.suitability.filled)
        assertEquals(4, config.etfConfig.suitability.riskLevel)
        // ZalviZa has the warning displayed and no investment, and it reads as filled with a bad
        // score.
        assertTrue(config.zalviZa.suitability.filled)
        assertTrue(config.zalviZa.suitability.badScore)
        // Real estate has a null warning flag and an investment, and it reads as neither filled
        // nor a bad score.
        assertFalse(config.realEstateConfig.suitability.filled)
        assertFalse(config.realEstateConfig.suitability.badScore)
    }

}
