/*
 * Lists the four suitability levels a strategy can have; JsonNames lets each be decoded from its
 * lowercase spelling as well as its constant name.
 */
package com.pritatec.etfs.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
enum class EtfStrategyType {
    @JsonNames("conservative", "CONSERVATIVE")
    CONSERVATIVE,
    @JsonNames("mid_conservative", "MID_CONSERVATIVE")
    MID_CONSERVATIVE,
    @JsonNames("mid_risky", "MID_RISKY")
    MID_RISKY,
    @JsonNames("risky", "RISKY")
    RISKY
}
