/*
 * Turns a refresh-token response into RefreshTokenResponseDO by buffering the JSON once. It then
 * tries the success shape and, failing that, the challenge shape, and maps the match through the
 * toRefreshTokenResponse extensions.
 */
package com.pritatec.data.user.model

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.databind.JsonNode
import com.pritatec.core.utils.ext.ObjectMapperFactory

class RefreshTokenResponseDeserializer : JsonDeserializer<RefreshTokenResponseDO>() {
    override fun deserialize(jp: JsonParser?, ctxt: DeserializationContext?): RefreshTokenResponseDO {
        // The whole value is read into a tree so the same JSON can be parsed twice; a null parser
        // or codec leaves node null.
        val node = jp?.codec?.readTree<JsonNode>(jp)
        val json = node?.toPrettyString()
        return if (json != null) {
            val mapper = ObjectMapperFactory.createMapper()

            // Try the success shape first, then fall back to the two-factor challenge shape
            val rtrsdo: RefreshTokenResponseSuccessDO? = try {
                mapper.readValue(json, object : TypeReference<RefreshTokenResponseSuccessDO>() {})
            } catch (e: JsonMappingException) {
                // A mapping error here only means the body is not the success shape.
                null
            }

            if (rtrsdo != null) {
                rtrsdo.toRefreshTokenResponse()
            } else {
                val rtrfdo: RefreshTokenResponseFailureDO? = try {
                    mapper.readValue(json, object : TypeReference<RefreshTokenResponseFailureDO>() {})
                } catch (e: JsonMappingException) {
                    null
                }

                // Neither shape matched, so parsing fails with the node in the message.
                rtrfdo?.toRefreshTokenResponse() ?: throw JsonMappingException(jp, "Cannot parse $node.")
            }
        } else {
            // Reached when no tree could be read, so the message shows null.
            throw JsonMappingException(jp, "Cannot parse $node.")
        }
    }
}
