/*
 * Wraps the items list of scheduled bond orders decoded from JSON.
 */
package com.pritatec.bonds.network.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BondsScheduledListV1DO(
    val items: List<BondsScheduledItemV1DO>
) : java.io.Serializable
