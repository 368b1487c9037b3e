/*
 * Holds optional integer max and min bounds; either may be null.
 */
package com.pritatec.money.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Limit(
    val max: Int?,
    val min: Int?
) : java.io.Serializable
