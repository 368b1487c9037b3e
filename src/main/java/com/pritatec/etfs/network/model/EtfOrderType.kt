/*
 * Order directions with wire names; BACKOFFICE_SELL is a separate sell variant.
 */
package com.pritatec.etfs.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class EtfOrderType {
    @SerialName("BUY")
    BUY,

    @SerialName("SELL")
    SELL,

    @SerialName("BACKOFFICE_SELL")
    BACKOFFICE_SELL
}
