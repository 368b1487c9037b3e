/*
 * Lists bond security and seniority kinds, each bound to a snake_case name for kotlinx
 * serialization.
 */
package com.pritatec.bonds.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BondType {

    @SerialName("senior_secured_bond")
    SENIOR_SECURED,

    @SerialName("secured_bond")
    SECURED,

    @SerialName("senior_unsecured_bond")
    SENIOR_UNSECURED,

    @SerialName("unsecured_bond")
    UNSECURED,

    @SerialName("unsecured_subordinated_bond")
    UNSECURED_SUBORDINATED,

    /**
     * Decodes only the literal "unknown"; other unlisted names are not mapped here.
     */
    @SerialName("unknown")
    UNKNOWN,
}
