/*
 * Reads a StrategyConfig from either of two JSON layouts. It buffers the current value as a tree,
 * prints it back to a JSON string, and binds that string first to StrategyConfigPritatecDO and
 * then to StrategyConfigCustomDO, using a mapper from ObjectMapperFactory. The first layout that
 * binds is converted to its StrategyConfig subtype and returned. If neither binds, a
 * JsonMappingException is thrown.
 */
package com.pritatec.data.invest.model

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.pritatec.core.utils.ext.ObjectMapperFactory

class StrategyConfigDeserializer : JsonDeserializer<StrategyConfig>() {

    override fun deserialize(jp: JsonParser?, context: DeserializationContext?): StrategyConfig {
        // A null parser or codec gives a null node, which skips both attempts and ends in the
        // throw below with the message "Cannot parse null.".
        val node: JsonNode? = jp?.codec?.readTree(jp)
        node?.toPrettyString()?.let { json ->
            ObjectMapperFactory.createMapper().also { mapper ->
                // Try the Pritatec-managed layout first, then the custom one
                mapper.readPritatecConfig(json)?.let { return it.toStrategyConfig() }
                // Reached only when the Pritatec layout failed, so JSON that fits both layouts is
                // read as Pritatec.
                mapper.readCustomConfig(json)?.let { return it.toStrategyConfig() }
            }
        }
        throw JsonMappingException(jp, "Cannot parse $node.")
    }

    /**
     * Only JsonMappingException becomes null, so the next layout can be tried. Any other exception
     * from readValue propagates out of deserialize.
     */
    private fun ObjectMapper.readPritatecConfig(json: String): StrategyConfigPritatecDO? =
        try {
            readValue(json, object : TypeReference<StrategyConfigPritatecDO>() {})
        } catch (exception: JsonMappingException) {
            null
        }

    private fun ObjectMapper.readCustomConfig(json: String): StrategyConfigCustomDO? =
        try {
            readValue(json, object : TypeReference<StrategyConfigCustomDO>() {})
        } catch (exception: JsonMappingException) {
            null
        }
}
