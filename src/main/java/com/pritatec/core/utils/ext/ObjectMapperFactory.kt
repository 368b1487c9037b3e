package com.pritatec.core.utils.ext

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

/**
 * Builds the Jackson mapper that the network models' deserializers read with: Kotlin constructors
 * and default values, and fields the models don't name are skipped.
 */
object ObjectMapperFactory {
    @JvmStatic
    fun createMapper(): ObjectMapper =
        jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
}
