/*
 * Turns a JSON object into a CountryModel, taking the country code from either "code" or "iso". It
 * reads the current value into a tree and renders it back to text. A fresh mapper then parses that
 * text into a private intermediate class. Any failure along the way surfaces as a
 * JsonMappingException.
 */
package com.pritatec.data.common.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.databind.JsonNode
import com.pritatec.core.utils.ext.ObjectMapperFactory

import java.io.IOException

@Keep
private data class CountryModelJackson(
    val name: String,
    @JsonAlias("code", "iso") val code: String
)

class CountryModelJacksonDeserializer : JsonDeserializer<CountryModel>() {
    @Throws(IOException::class)
    override fun deserialize(p: JsonParser?, ctxt: DeserializationContext?): CountryModel {
        val codec = p?.codec
        // A null parser or codec leaves json null, so the next step throws.
        val json = p?.takeIf { codec != null }?.let {
            codec?.readTree<JsonNode>(it)
        }

        val content = json?.toPrettyString() ?: throw JsonMappingException(
            /* p = */ p,
            /* msg = */ "Cannot parse $json."
        )

        val objectMapper = ObjectMapperFactory.createMapper()
        val country = try {
            objectMapper.readValue(content, object : TypeReference<CountryModelJackson?>() {})
        } catch (e: JsonMappingException) {
            // A mapping failure and a null result end in the same exception.
            null
        } ?: throw JsonMappingException(
            /* p = */ p,
            /* msg = */ "Cannot parse $json."
        )

        return CountryModel(country.name, country.code)
    }
}
