/*
 * Lists the operations an action can perform, matched to JSON strings by Jackson.
 */
package com.pritatec.dynamic.forms.network.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class ActionOperation {
    @JsonProperty("dismiss")
    DISMISS,
    @JsonProperty("post")
    POST,
    /**
     * Fallback for unlisted strings when the mapper reads unknown enum values as the default.
     */
    @JsonEnumDefaultValue
    UNKNOWN
}
