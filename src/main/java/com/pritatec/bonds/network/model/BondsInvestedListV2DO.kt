/*
 * Holds the invested bond items that kotlinx.serialization decodes from the JSON "items" array
 * into the bonds property.
 */
package com.pritatec.bonds.network.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BondsInvestedListV2DO(
    @SerialName("items")
    val bonds: List<BondsInvestedItemV2DO>,
) : java.io.Serializable
