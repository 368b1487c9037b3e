/*
 * Wraps the available bonds list, read from the JSON "items" field.
 */
package com.pritatec.bonds.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BondsAvailableV1DO(
    @SerialName("items")
    val bonds: List<@Serializable BondAvailableV1DO>,
) : java.io.Serializable
