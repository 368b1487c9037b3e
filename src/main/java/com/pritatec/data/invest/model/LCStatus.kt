/*
 * Status read from JSON as "active", "suspended" or "defaulted". UNKNOWN is marked as Jackson's
 * default for any other string.
 */
package com.pritatec.data.invest.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
enum class LCStatus : Parcelable {
    @JsonProperty("active") ACTIVE,
    @JsonProperty("suspended") SUSPENDED,
    @JsonProperty("defaulted") DEFAULTED,
    @JsonEnumDefaultValue UNKNOWN
}
