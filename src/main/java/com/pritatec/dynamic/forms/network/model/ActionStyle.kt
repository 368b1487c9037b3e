/*
 * Lists the button styles an action can take, each matched to its JSON string by Jackson.
 */
package com.pritatec.dynamic.forms.network.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class ActionStyle {
    @JsonProperty("button_normal")
    BUTTON_NORMAL,
    @JsonProperty("button_header")
    BUTTON_HEADER,
    @JsonProperty("button_tertiary")
    BUTTON_TERTIARY,
    /**
     * Jackson uses this only when the mapper enables reading unknown enum values as the default.
     */
    @JsonEnumDefaultValue
    UNKNOWN
}
