package com.pritatec.data.invest.model

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.databind.JsonNode
import com.pritatec.core.utils.ext.ObjectMapperFactory

internal class StrategyPortfolioDeserializer : JsonDeserializer<StrategyPortfolioDO>() {

    override fun deserialize(jp: JsonParser?, ctxt: DeserializationContext?): StrategyPortfolioDO {
        // Read once as a tree so both attempts parse the same text.
        val node = jp?.codec?.readTree<JsonNode>(jp)

        return node?.toPrettyString()?.let { json ->
            val objectMapper = ObjectMapperFactory.createMapper()

            // The Pritatec shape is tried first, so JSON matching both shapes becomes Pritatec. Only
            // mapping errors fall through to the custom shape.
            val spmdo = try {
                objectMapper.readValue(
                    json,
                    object : TypeReference<StrategyPortfolioPritatecDO>() {},
                )
            } catch (e: JsonMappingException) {
                null
            }

            if (spmdo != null) {
                spmdo.toStrategyPortfolioDO()
            } else {
                val spcdo = try {
                    objectMapper.readValue(
                        json,
                        object : TypeReference<StrategyPortfolioCustomDO>() {},
                    )
                } catch (e: JsonMappingException) {
                    null
                }

                // The lambda throws itself, so failure surfaces as JsonMappingException rather
                // than IllegalArgumentException.
                requireNotNull(spcdo) { throw JsonMappingException(jp, "Cannot parse $node.") }
                    .toStrategyPortfolioDO()
            }
        } ?: throw JsonMappingException(jp, "Cannot parse $node.")
    }
}
