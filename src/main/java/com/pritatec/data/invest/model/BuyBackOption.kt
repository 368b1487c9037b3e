/*
 * Maps the remote buyback values "yes" and "no" to WITH and WITHOUT, and marks UNKNOWN as
 * Jackson's default for any other value.
 */
package com.pritatec.data.invest.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
enum class BuyBackOption : Parcelable {
    @JsonProperty("yes") WITH,
    @JsonProperty("no") WITHOUT,
    @JsonEnumDefaultValue UNKNOWN
}
