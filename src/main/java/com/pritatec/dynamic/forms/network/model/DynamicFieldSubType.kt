/*
 * Lists the field subtypes, each matched to its JSON string by Jackson, with UNKNOWN as the
 * fallback.
 */
package com.pritatec.dynamic.forms.network.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class DynamicFieldSubType {
    @JsonProperty("check_mark")
    CHECK_MARK,
    @JsonProperty("subtitle")
    SUBTITLE,
    @JsonProperty("string")
    STRING,
    @JsonProperty("country")
    COUNTRY,
    @JsonEnumDefaultValue
    UNKNOWN
}
