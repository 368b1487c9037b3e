/*
 * Wraps the scheduled order items in a JSON object under the key "items".
 */
package com.pritatec.estate.network.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class RealEstateScheduledListDO(
    val items: List<RealEstateScheduledItemDO>
) : java.io.Serializable
