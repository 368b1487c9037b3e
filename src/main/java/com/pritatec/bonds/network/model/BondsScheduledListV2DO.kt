/*
 * Holds scheduled bond items as one list for kotlinx and Java serialization.
 */
package com.pritatec.bonds.network.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BondsScheduledListV2DO(
    val items: List<BondsScheduledItemV2DO>,
) : java.io.Serializable
