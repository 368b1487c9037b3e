/*
 * Decodes a JSON object whose "items" array holds the available bonds and exposes that array as
 * bonds.
 */
package com.pritatec.bonds.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BondsAvailableV2DO(
    @SerialName("items")
    val bonds: List<BondAvailableV2DO>
) : java.io.Serializable
