/*
 * Lists the real-estate kinds, each tied by @SerialName to the snake_case string used in
 * serialized data.
 */
package com.pritatec.estate.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RealEstateName {
    @SerialName("single_family_home")
    SINGLE_FAMILY_HOME,

    @SerialName("vacation_home")
    VACATION_HOME,

    @SerialName("rental_apartment")
    RENTAL_APARTMENT,

    @SerialName("unknown")
    UNKNOWN
}
