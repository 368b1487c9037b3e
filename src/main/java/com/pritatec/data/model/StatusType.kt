/*
 * Lists the status values of an at-risk case. Each value is bound to the snake_case wire name in
 * its SerialName annotation for kotlinx.serialization, and the enum is also Java-serializable.
 */
package com.pritatec.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StatusType : java.io.Serializable {
    @SerialName("temporary_payment_disruption")
    TEMPORARY_PAYMENT_DISRUPTION,

    @SerialName("negotiation")
    NEGOTIATION,

    @SerialName("restructuring")
    RESTRUCTURING,

    @SerialName("litigation")
    LITIGATION,

    @SerialName("liquidation")
    LIQUIDATION,

    @SerialName("resolved")
    RESOLVED,
}
