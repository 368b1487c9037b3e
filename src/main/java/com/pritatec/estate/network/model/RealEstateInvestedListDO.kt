/*
 * Holds the invested real-estate items in one object that works with both kotlinx and Java
 * serialization.
 */
package com.pritatec.estate.network.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
@Keep
data class RealEstateInvestedListDO(
    val items: List<RealEstateInvestedItemDO>
) : JavaSerializable
