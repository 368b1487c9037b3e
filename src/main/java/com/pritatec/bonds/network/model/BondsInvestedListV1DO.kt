/*
 * Wraps a list of invested bonds for both JSON and Java serialization.
 */
package com.pritatec.bonds.network.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * The JSON array under items fills bonds.
 */
@Serializable
@Keep
data class BondsInvestedListV1DO(
    @SerialName("items")
    val bonds: List<BondsInvestedItemV1DO>,
) : JavaSerializable
