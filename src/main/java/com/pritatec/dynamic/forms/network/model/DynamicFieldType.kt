/*
 * Maps JSON field-type strings to constants through Jackson, and unknown strings can fall back to
 * UNKNOWN.
 */
package com.pritatec.dynamic.forms.network.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class DynamicFieldType {
    @JsonProperty("text_field")
    TEXT_FIELD,
    @JsonProperty("disclaimer")
    DISCLAIMER,
    /**
     * Several constant names differ from their JSON strings, so label_field becomes LABEL.
     */
    @JsonProperty("label_field")
    LABEL,
    @JsonProperty("toggle_switch")
    TOGGLE_SWITCH,
    /**
     * page_field maps to FULL_SCREEN_PAGE, and the next entry maps tick_box to CHECK_BOX.
     */
    @JsonProperty("page_field")
    FULL_SCREEN_PAGE,
    @JsonProperty("tick_box")
    CHECK_BOX,
    @JsonProperty("drop_down_list")
    DROP_DOWN_LIST,
    @JsonProperty("multiple_choice")
    MULTIPLE_CHOICE,
    @JsonEnumDefaultValue
    UNKNOWN
}
